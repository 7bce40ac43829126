package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.state.SpriteEffectState;
import net.valletec.mosquito.dialog.GameWorld;

public final class SpriteRenderSystem extends IteratingSystem {
  /**
   * The family of entities that we accept.
   */
  private static final Family family = Family.all(SpriteEffectState.class).get();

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
  public void update(float deltaTime) {
    super.update(deltaTime);
    // Effects use the text viewport because MovingSpriteSystem converts their positions into it.
    GameWorld.companion.getTextViewport().apply();
    MosquitoGame.access.getBatch().setProjectionMatrix(GameWorld.companion.getTextCamera().combined);
    MosquitoGame.access.getBatch().begin();

    // All drawing happens here, inside one batch begin/end, rather than in processEntity, which stays empty.
    for (Entity entity : getEntities()) {
      ParticleEffect sprite = entity.getComponent(SpriteEffectState.class).getEffect();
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
  protected void processEntity(Entity entity, float deltaTime) {
    Intrinsics.checkNotNullParameter(entity, "entity");
  }
}
