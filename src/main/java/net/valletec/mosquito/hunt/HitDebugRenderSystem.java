package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.state.FlagsState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.dialog.GameWorld;

/**
 * Renders as shapes
 */
public final class HitDebugRenderSystem extends IteratingSystem {
  private static final Family family = Family.all(VelocityState.class).get();


  /**
   * Create a new peer system.
   */
  public HitDebugRenderSystem() {
    super(family);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processEntity(Entity entity, float deltaTime) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    VelocityState velocity = entity.getComponent(VelocityState.class);
    FlagsState flags = entity.getComponent(FlagsState.class);
    // The game viewport is applied before its camera matrix is used, so shapes line up with world
    // coordinates.
    GameWorld.companion.getGameViewport().apply();
    MosquitoGame.access.getShapeRenderer().setProjectionMatrix(GameWorld.companion.getGameCamera().combined);
    MosquitoGame.access.getShapeRenderer().setColor(Color.GREEN);
    MosquitoGame.access.getShapeRenderer().begin(ShapeRenderer.ShapeType.Line);
    // Drawn with the radius as its size, the same value other systems use as the overlap radius.
    MosquitoGame.access.getShapeRenderer().circle(velocity.getPosition().x, velocity.getPosition().y, velocity.getRadius());
    // Entities with flags get a second ring, larger by hitOffset(), and their position is
    // logged every frame.
    if (flags != null) {
      MosquitoGame.access.getShapeRenderer().setColor(Color.RED);
      MosquitoGame.access.getShapeRenderer().circle(velocity.getPosition().x, velocity.getPosition().y, velocity.getRadius() + GameConfig.INSTANCE.hitOffset());
      Gdx.app.log("hit", String.valueOf(velocity.getPosition()));
    }

    // Closes the shape pass begun above. Begin and end happen once per entity.
    MosquitoGame.access.getShapeRenderer().end();
  }
}
