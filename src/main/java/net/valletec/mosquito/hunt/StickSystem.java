package net.valletec.mosquito.hunt;

import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.h;
import c.a.a.c.a_2;
import c.a.a.d.b_2;
import com.badlogic.gdx.math.Vector2;
import kotlin.e0.d.l;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.OriginState;
import net.valletec.mosquito.state.MarkerTag;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.config.GameConfig;

/**
 * Adjusts mosquitoes that overlap a stick entity.
 */
public final class StickSystem extends a_2 {
  /**
   * The family of entities that we accept.
   */
  private static final h family =
    h.d(TimerState.class).b();

  /**
   * Filled in c. updateStick throws if called before the system is added to an engine.
   */
  private b_2<e_2> stickEntities;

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
  public void c(d_2 engine) {
    l.e(engine, "engine");
    super.c(engine);
    b_2<e_2> stick =
      engine.j(h.d(MarkerTag.class).b());
    l.d(stick, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.stickEntities = stick;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected void m(e_2 entity, float deltaTime) {
    l.e(entity, "entity");
    FallState fall = entity.d(FallState.class);
    // Grounded mosquitoes are not adjusted.
    if (fall.isGrounded()) {
      return;
    }

    this.updateStick(entity);
  }


  public final void updateStick(e_2 entity) {
    l.e(entity, "entity");
    TimerState timer = entity.d(TimerState.class);
    VelocityState velocity = entity.d(VelocityState.class);
    OriginState origin = entity.d(OriginState.class);
    Iterable sticks = this.stickEntities;
    if (sticks == null) {
      l.s("stickEntities");
      throw null;
    }

    boolean inside = false;
    for (e_2 stick : (Iterable<e_2>) sticks) {
      VelocityState stickVelocity = stick.d(VelocityState.class);
      // The same overlap rule as PoisonSystem: distance at most the stick's offsetY.
      if (Vector2.dst(velocity.getVelocity().x, velocity.getVelocity().y, stickVelocity.getVelocity().x, stickVelocity.getVelocity().y) <= stickVelocity.getOffsetY()) {
        inside = true;
      }
    }

    // Recomputed every frame. Inside a stick, originX becomes baseSpeed(); outside, it is reset
    // from originY, which therefore holds the value to fall back to.
    origin.setOriginX(inside ? GameConfig.INSTANCE.baseSpeed() : origin.getOriginY());
  }


}
