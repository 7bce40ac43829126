package net.valletec.mosquito.hunt;

import c.a.a.a.e_2;
import c.a.a.a.h;
import c.a.a.c.a_2;
import kotlin.e0.d.l;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.state.VelocityState;

public final class SpritePositionSystem extends a_2 {
  /**
   * The family of entities that we accept.
   */
  private static final h family =
    h.d(
        VelocityState.class, SpriteHolder.class).b();

  /**
   * Create a new peer system.
   */
  public SpritePositionSystem() {
    super(family);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void m(e_2 entity, float deltaTime) {
    l.e(entity, "entity");
    SpriteHolder holder = entity.d(SpriteHolder.class);
    VelocityState velocity = entity.d(VelocityState.class);
    // The sprite is shifted by half of getWidth() and getHeight(). A getWidth() of 64 at x 100 gives 68.
    holder.getSprite().setPosition(velocity.getVelocity().x - holder.getSprite().getWidth() / 2.0F, velocity.getVelocity().y - holder.getSprite().getHeight() / 2.0F);
    holder.getSprite().setRotation(velocity.getOffsetX());
  }

}
