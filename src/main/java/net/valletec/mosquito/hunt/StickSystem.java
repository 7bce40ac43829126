package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.math.Vector2;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.OriginState;
import net.valletec.mosquito.state.MarkerTag;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.config.GameConfig;

/**
 * Adjusts mosquitoes that overlap a stick entity.
 */
public final class StickSystem extends IteratingSystem {
  /**
   * The family of entities that we accept.
   */
  private static final Family family =
    Family.all(TimerState.class).get();

  /**
   * Filled in addedToEngine. updateStick throws if called before the system is added to an engine.
   */
  private ImmutableArray<Entity> stickEntities;

  /**
   * Create a new peer system.
   */
  public StickSystem() {
    super(family);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addedToEngine(Engine engine) {
    Intrinsics.checkNotNullParameter(engine, "engine");
    super.addedToEngine(engine);
    ImmutableArray<Entity> stick =
      engine.getEntitiesFor(Family.all(MarkerTag.class).get());
    Intrinsics.checkNotNullExpressionValue(stick, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.stickEntities = stick;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected void processEntity(Entity entity, float deltaTime) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    FallState fall = entity.getComponent(FallState.class);
    // Killed mosquitoes are not adjusted.
    if (fall.isKilled()) {
      return;
    }

    this.updateStick(entity);
  }


  public final void updateStick(Entity entity) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    TimerState timer = entity.getComponent(TimerState.class);
    VelocityState velocity = entity.getComponent(VelocityState.class);
    OriginState origin = entity.getComponent(OriginState.class);
    if (this.stickEntities == null) {
      Intrinsics.throwUninitializedPropertyAccessException("stickEntities");
      throw null;
    }

    boolean inside = false;
    for (Entity stick : this.stickEntities) {
      VelocityState stickVelocity = stick.getComponent(VelocityState.class);
      // The same overlap rule as PoisonSystem: distance at most the stick's radius.
      if (Vector2.dst(velocity.getPosition().x, velocity.getPosition().y, stickVelocity.getPosition().x, stickVelocity.getPosition().y) <= stickVelocity.getRadius()) {
        inside = true;
      }
    }

    // Recomputed every frame. Inside a stick, speed becomes stuckSpeed(); outside, it is reset
    // from the state's base speed, which therefore holds the value to fall back to.
    origin.setSpeed(inside ? GameConfig.INSTANCE.stuckSpeed() : origin.getBaseSpeed());
  }


}
