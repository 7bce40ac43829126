package net.valletec.mosquito.hunt;

import c.a.a.a.e_2;
import c.a.a.a.h;
import c.a.a.c.a_2;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import kotlin.e0.d.l;
import net.valletec.mosquito.state.SpriteEffectState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.math.ViewportConverter;

public final class MovingSpriteSystem extends a_2 {
  /**
   * The family of entities that we accept.
   */
  private static final h family = h.d(SpriteEffectState.class).b();

  // used during computations
  private final Vector2 scratchVector;

  /**
   * Create a new peer system.
   */
  public MovingSpriteSystem() {
    super(family);
    new ArrayList<>();
    // One vector is shared by all entities, so its value holds only within a single m call.
    scratchVector = new Vector2();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void m(e_2 entity, float deltaTime) {
    l.e(entity, "entity");
    SpriteEffectState effect = entity.d(SpriteEffectState.class);
    VelocityState velocity = entity.d(VelocityState.class);
    // Alpha drops by deltaTime each frame only while looping. An alpha of 1.0 reaches 0 after one
    // second.
    if (effect.isLooping()) {
      effect.setAlpha(effect.getAlpha() - deltaTime);
    }

    // The position is moved from the game viewport into the text viewport, which
    // SpriteRenderSystem draws effects in.
    ViewportConverter.INSTANCE.convertViewport(velocity.getVelocity().x, velocity.getVelocity().y, this.scratchVector,
      GameWorld.companion.getGameViewport(), GameWorld.companion.getTextViewport());
    ParticleEffect spriteEffect = effect.getEffect();
    if (spriteEffect != null) {
      spriteEffect.setPosition(this.scratchVector.x, this.scratchVector.y);
    }

    ParticleEffect sprite = effect.getEffect();
    // The entity is removed when it has no effect, when isComplete() is true, or when it has faded out and
    // is not visible.
    if (sprite == null || sprite.isComplete() || effect.getAlpha() <= 0 && !effect.isVisible()) {
      f().p(entity);
    }

  }
}
