package net.valletec.mosquito.hunt;

import c.a.a.a.e_2;
import c.a.a.a.h;
import c.a.a.c.a_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import kotlin.e0.d.l;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.state.FlagsState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.dialog.GameWorld;

/**
 * Renders as shapes
 */
public final class HitDebugRenderSystem extends a_2 {
  private static final h family = h.d(VelocityState.class).b();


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
  protected void m(e_2 entity, float deltaTime) {
    l.e(entity, "entity");
    VelocityState velocity = entity.d(VelocityState.class);
    FlagsState flags = entity.d(FlagsState.class);
    // The game viewport is applied before its camera matrix is used, so shapes line up with world
    // coordinates.
    GameWorld.companion.getGameViewport().a();
    MosquitoGame.access.getShapeRenderer().setProjectionMatrix(GameWorld.companion.getGameCamera().combined);
    MosquitoGame.access.getShapeRenderer().setColor(Color.GREEN);
    MosquitoGame.access.getShapeRenderer().begin(ShapeRenderer.ShapeType.Line);
    // Drawn with offsetY as its size, the same value other systems use as the overlap radius.
    MosquitoGame.access.getShapeRenderer().circle(velocity.getVelocity().x, velocity.getVelocity().y, velocity.getOffsetY());
    // Entities with flags get a second ring, larger by flashDuration(), and their position is
    // logged every frame.
    if (flags != null) {
      MosquitoGame.access.getShapeRenderer().setColor(Color.RED);
      MosquitoGame.access.getShapeRenderer().circle(velocity.getVelocity().x, velocity.getVelocity().y, velocity.getOffsetY() + GameConfig.INSTANCE.flashDuration());
      c.a.b.g.a.d("hit", String.valueOf(velocity.getVelocity()));
    }

    // Closes the shape pass begun above. Begin and end happen once per entity.
    MosquitoGame.access.getShapeRenderer().end();
  }
}
