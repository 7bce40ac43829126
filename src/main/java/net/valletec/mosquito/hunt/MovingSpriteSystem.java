package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.state.SpriteEffectState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.math.ViewportConverter;

public final class MovingSpriteSystem extends IteratingSystem {
  /**
   * The family of entities that we accept.
   */
  private static final Family family = Family.all(SpriteEffectState.class).get();

  // used during computations
  private final Vector2 scratchVector;

  /**
   * Create a new peer system.
   */
  public MovingSpriteSystem() {
    super(family);
    // One vector is shared by all entities, so its value holds only within a single processEntity call.
    scratchVector = new Vector2();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void processEntity(Entity entity, float deltaTime) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    SpriteEffectState effect = entity.getComponent(SpriteEffectState.class);
    VelocityState velocity = entity.getComponent(VelocityState.class);
    // Alpha drops by deltaTime each frame only while looping. An alpha of 1.0 reaches 0 after one
    // second.
    if (effect.isLooping()) {
      effect.setAlpha(effect.getAlpha() - deltaTime);
    }

    // The position is moved from the game viewport into the text viewport, which
    // SpriteRenderSystem draws effects in.
    ViewportConverter.INSTANCE.convertViewport(velocity.getPosition().x, velocity.getPosition().y, this.scratchVector,
      GameWorld.companion.getGameViewport(), GameWorld.companion.getTextViewport());
    ParticleEffect spriteEffect = effect.getEffect();
    if (spriteEffect != null) {
      spriteEffect.setPosition(this.scratchVector.x, this.scratchVector.y);
    }

    ParticleEffect sprite = effect.getEffect();
    // The entity is removed when it has no effect, when isComplete() is true, or when it has faded out and
    // is not visible.
    if (sprite == null || sprite.isComplete() || effect.getAlpha() <= 0 && !effect.isVisible()) {
      getEngine().removeEntity(entity);
    }

  }
}
