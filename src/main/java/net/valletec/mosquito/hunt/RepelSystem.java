package net.valletec.mosquito.hunt;

import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.g;
import c.a.a.a.h;
import c.a.a.d.b_2;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;
import kotlin.e0.d.l;
import net.valletec.mosquito.state.BodyState;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.GroupTag;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.math.Bounds;
import net.valletec.mosquito.math.ExclusionZones;

/**
 * Builds exclusion circles around repelling entities and moves a mosquito's
 * destination when its path through them is blocked.
 */
public final class RepelSystem extends g {
  private b_2<e_2> repelEntities;
  private b_2<e_2> mosquitoEntities;
  /**
   * Reused every frame and cleared before being rebuilt.
   */
  private final List<ExclusionZones.Exclude> repelCircles = new ArrayList<>();



  /**
   * {@inheritDoc}
   */
  @Override
  public void c(d_2 engine) {
    l.e(engine, "engine");
    super.c(engine);

    // Both lists stay null until c runs, and j throws before then.
    b_2<e_2> repel =
      engine.j(h.d(GroupTag.class).b());
    l.d(repel, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.repelEntities = repel;

    b_2<e_2> mosquitos =
      engine.j(h.d(TimerState.class).b());
    l.d(mosquitos, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.mosquitoEntities = mosquitos;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void j(float deltaTime) {
    super.j(deltaTime);

    // rebuild the circles in case the repellers moved
    this.repelCircles.clear();
    b_2<e_2> repellers = this.repelEntities;
    if (repellers == null) {
      l.s("repelEntities");
      throw null;
    }

    for (e_2 repeller : repellers) {
      VelocityState repelVelocity = repeller.d(VelocityState.class);
      // Each circle is centred on the repeller's position, with its offsetY as the radius.
      ExclusionZones.Exclude exclude = new ExclusionZones.Exclude(repelVelocity.getVelocity(), repelVelocity.getOffsetY());
      this.repelCircles.add(exclude);
    }

    Iterable mosquitos = this.mosquitoEntities;
    if (mosquitos == null) {
      l.s("mosquitoEntities");
      throw null;
    }

    for (e_2 mosquito : (Iterable<e_2>) mosquitos) {
      FallState fall = mosquito.d(FallState.class);
      // Grounded mosquitoes keep their destination.
      if (fall.isGrounded()) {
        continue;
      }

      VelocityState velocity = mosquito.d(VelocityState.class);
      BodyState body = mosquito.d(BodyState.class);
      Vector2 position = velocity.getVelocity();
      Vector2 end = body.getEnd();
      double offset = velocity.getOffsetY();
      // hypot(r, r) equals r·√2, so an offset of 10 gives about 14.14.
      float radius = (float) Math.hypot(offset, offset);
      if (ExclusionZones.INSTANCE.isPathBlocked(position, end, 5, this.repelCircles)) {
        Bounds bounds = Bounds.INSTANCE;
        GameConfig config = GameConfig.INSTANCE;
        // A blocked destination is moved to a random point of the world shrunk by radius on every
        // side. A width of 800 with radius 14 gives x within 14..786.
        bounds.randomPoint(end, radius, radius, config.getWorldWidth() - radius, config.getWorldHeight() - radius);
      }
    }
  }
}
