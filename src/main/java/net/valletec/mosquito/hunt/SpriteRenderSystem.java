package net.valletec.mosquito.hunt;

import c.a.a.a.e_2;
import c.a.a.a.h;
import c.a.a.c.a_2;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import kotlin.e0.d.l;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.state.SpriteEffectState;
import net.valletec.mosquito.dialog.GameWorld;

public final class SpriteRenderSystem extends a_2 {
  /**
   * The family of entities that we accept.
   */
  private static final h family = h.d(SpriteEffectState.class).b();

  /**
   * Create a new peer system.
   */
  public SpriteRenderSystem() {
    super(family);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void j(float deltaTime) {
    super.j(deltaTime);
    // Effects use the text viewport because MovingSpriteSystem converts their positions into it.
    GameWorld.companion.getTextViewport().a();
    MosquitoGame.access.getBatch().setProjectionMatrix(GameWorld.companion.getTextCamera().combined);
    MosquitoGame.access.getBatch().begin();

    // All drawing happens here, inside one batch begin/end, rather than in m, which stays empty.
    for (e_2 entity : k()) {
      ParticleEffect sprite = entity.d(SpriteEffectState.class).getEffect();
      if (sprite != null) {
        // deltaTime is passed along, so each effect advances as it is drawn.
        sprite.draw(MosquitoGame.access.getBatch(), deltaTime);
      }
    }

    MosquitoGame.access.getBatch().end();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void m(e_2 entity, float deltaTime) {
    l.e(entity, "entity");
  }
}
