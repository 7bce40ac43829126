package net.valletec.mosquito.hunt;

import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.g;
import c.a.a.a.h;
import c.a.a.d.b_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import kotlin.e0.d.l;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.PositionHolder;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.dialog.GameWorld;

/**
 * Show the spawned targets and the falling entities
 */
public final class TargetRenderSystem extends g {
  /**
   * Filled in c and read every frame in j. j throws if either is still null.
   */
  public b_2<e_2> targetEntities;
  public b_2<e_2> fallDyingEntities;


  /**
   * {@inheritDoc}
   */
  @Override
  public void c(d_2 engine) {
    l.e(engine, "engine");
    super.c(engine);

    b_2<e_2> entities =
      engine.j(h.d(PositionHolder.class).b());
    l.d(entities, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.targetEntities = entities;

    b_2<e_2> gravity =
      engine.j(h.d(FallState.class).b());
    l.d(gravity, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.fallDyingEntities = gravity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void j(float deltaTime) {
    super.j(deltaTime);

    GameWorld.companion.getGameViewport().a();
    MosquitoGame.access.getShapeRenderer().setProjectionMatrix(GameWorld.companion.getGameCamera().combined);
    MosquitoGame.access.getShapeRenderer().setColor(Color.RED);
    // A single filled pass covers both loops, with only the colour switched between them.
    MosquitoGame.access.getShapeRenderer().begin(ShapeRenderer.ShapeType.Filled);
    MosquitoGame.access.getShapeRenderer().setColor(Color.RED);
    b_2<e_2> targets = this.targetEntities;
    if (targets == null) {
      l.s("targetEntities");
      throw null;
    }

    for (e_2 target : targets) {
      PositionHolder position = target.d(PositionHolder.class);
      VelocityState velocity = target.d(VelocityState.class);
      // Drawn at the PositionHolder point, which MosquitoKillSystem compares against to remove the
      // entity.
      MosquitoGame.access.getShapeRenderer().circle(position.getPosition().x, position.getPosition().y, velocity.getOffsetY(), 10);
    }

    MosquitoGame.access.getShapeRenderer().setColor(Color.GRAY);
    b_2<e_2> fallingEntities = this.fallDyingEntities;
    if (fallingEntities == null) {
      l.s("fallDyingEntities");
      throw null;
    }

    for (e_2 falling : fallingEntities) {
      FallState fall = falling.d(FallState.class);
      VelocityState velocity = falling.d(VelocityState.class);
      // Every entity with FallState is drawn at its gravity vector, grounded or not.
      MosquitoGame.access.getShapeRenderer().circle(fall.getGravity().x, fall.getGravity().y, velocity.getOffsetY(), 10);
    }

    MosquitoGame.access.getShapeRenderer().end();
  }
}
