/*
 * Draws filled shapes in game-world units: a red circle at each PositionHolder position and a gray
 * circle at each FallState fall target, each sized by the entity's VelocityState radius and drawn
 * with 10 segments. addedToEngine must run first to fetch the two entity lists from the engine.
 * update then draws both groups in one ShapeRenderer begin/end pass, so the gray circles are drawn
 * after the red ones and cover them where they overlap.
 */
package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.PositionHolder;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.dialog.GameWorld;

/**
 * Show the exit points and the fall targets
 */
public final class TargetRenderSystem extends EntitySystem {
  /**
   * Filled in addedToEngine and read every frame in update. update throws if either is still null.
   */
  public ImmutableArray<Entity> escapingEntities;
  public ImmutableArray<Entity> fallDyingEntities;


  /**
   * {@inheritDoc}
   */
  @Override
  public void addedToEngine(Engine engine) {
    Intrinsics.checkNotNullParameter(engine, "engine");
    super.addedToEngine(engine);

    // getEntitiesFor returns a live view that the engine keeps current as entities are added or
    // removed, so it is fetched once here rather than every frame.
    ImmutableArray<Entity> entities =
      engine.getEntitiesFor(Family.all(PositionHolder.class).get());
    Intrinsics.checkNotNullExpressionValue(entities, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.escapingEntities = entities;

    ImmutableArray<Entity> dying =
      engine.getEntitiesFor(Family.all(FallState.class).get());
    Intrinsics.checkNotNullExpressionValue(dying, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.fallDyingEntities = dying;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void update(float deltaTime) {
    super.update(deltaTime);

    GameWorld.companion.getGameViewport().apply();
    MosquitoGame.access.getShapeRenderer().setProjectionMatrix(GameWorld.companion.getGameCamera().combined);
    MosquitoGame.access.getShapeRenderer().setColor(Color.RED);
    // Filled mode is used for all circles, and both loops must stay between this begin and the end
    // below.
    MosquitoGame.access.getShapeRenderer().begin(ShapeRenderer.ShapeType.Filled);
    MosquitoGame.access.getShapeRenderer().setColor(Color.RED);
    if (this.escapingEntities == null) {
      Intrinsics.throwUninitializedPropertyAccessException("targetEntities");
      throw null;
    }

    for (Entity mosquito : this.escapingEntities) {
      PositionHolder position = mosquito.getComponent(PositionHolder.class);
      VelocityState velocity = mosquito.getComponent(VelocityState.class);
      // The centre comes from PositionHolder and the size from the VelocityState radius, so a
      // radius of 12 draws a red disc 24 units wide.
      MosquitoGame.access.getShapeRenderer().circle(position.getPosition().x, position.getPosition().y, velocity.getRadius(), 10);
    }

    // Changing the color mid-pass affects only the shapes drawn after this point.
    MosquitoGame.access.getShapeRenderer().setColor(Color.GRAY);
    if (this.fallDyingEntities == null) {
      Intrinsics.throwUninitializedPropertyAccessException("fallDyingEntities");
      throw null;
    }

    for (Entity falling : this.fallDyingEntities) {
      FallState fall = falling.getComponent(FallState.class);
      VelocityState velocity = falling.getComponent(VelocityState.class);
      // Every entity with FallState is drawn at its fall target, killed or not.
      MosquitoGame.access.getShapeRenderer().circle(fall.getFallTarget().x, fall.getFallTarget().y, velocity.getRadius(), 10);
    }

    MosquitoGame.access.getShapeRenderer().end();
  }
}
