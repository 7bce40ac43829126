package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.state.VelocityState;

public final class SpritePositionSystem extends IteratingSystem {
  /**
   * The family of entities that we accept.
   */
  private static final Family family =
    Family.all(
        VelocityState.class, SpriteHolder.class).get();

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
  protected void processEntity(Entity entity, float deltaTime) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    SpriteHolder holder = entity.getComponent(SpriteHolder.class);
    VelocityState velocity = entity.getComponent(VelocityState.class);
    // The sprite is shifted by half of getWidth() and getHeight(). A getWidth() of 64 at x 100 gives 68.
    holder.getSprite().setPosition(velocity.getPosition().x - holder.getSprite().getWidth() / 2.0F, velocity.getPosition().y - holder.getSprite().getHeight() / 2.0F);
    holder.getSprite().setRotation(velocity.getAngle());
  }

}
