package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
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
public final class RepelSystem extends EntitySystem {
  private ImmutableArray<Entity> repelEntities;
  private ImmutableArray<Entity> mosquitoEntities;
  /**
   * Reused every frame and cleared before being rebuilt.
   */
  private final List<ExclusionZones.Exclude> repelCircles = new ArrayList<>();



  /**
   * {@inheritDoc}
   */
  @Override
  public void addedToEngine(Engine engine) {
    Intrinsics.checkNotNullParameter(engine, "engine");
    super.addedToEngine(engine);

    // Both lists stay null until addedToEngine runs, and update throws before then.
    ImmutableArray<Entity> repel =
      engine.getEntitiesFor(Family.all(GroupTag.class).get());
    Intrinsics.checkNotNullExpressionValue(repel, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.repelEntities = repel;

    ImmutableArray<Entity> mosquitos =
      engine.getEntitiesFor(Family.all(TimerState.class).get());
    Intrinsics.checkNotNullExpressionValue(mosquitos, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
    this.mosquitoEntities = mosquitos;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void update(float deltaTime) {
    super.update(deltaTime);

    // rebuild the circles in case the repellers moved
    this.repelCircles.clear();
    if (this.repelEntities == null) {
      Intrinsics.throwUninitializedPropertyAccessException("repelEntities");
      throw null;
    }

    for (Entity repeller : this.repelEntities) {
      VelocityState repelVelocity = repeller.getComponent(VelocityState.class);
      // Each circle is centred on the repeller's position and has the repeller's radius.
      ExclusionZones.Exclude exclude = new ExclusionZones.Exclude(repelVelocity.getPosition(), repelVelocity.getRadius());
      this.repelCircles.add(exclude);
    }

    if (this.mosquitoEntities == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mosquitoEntities");
      throw null;
    }

    for (Entity mosquito : this.mosquitoEntities) {
      FallState fall = mosquito.getComponent(FallState.class);
      // Killed mosquitoes keep their destination.
      if (fall.isKilled()) {
        continue;
      }

      VelocityState velocity = mosquito.getComponent(VelocityState.class);
      BodyState body = mosquito.getComponent(BodyState.class);
      Vector2 position = velocity.getPosition();
      Vector2 waypoint = body.getWaypoint();
      double offset = velocity.getRadius();
      // hypot(r, r) equals r·√2, so an offset of 10 gives about 14.14.
      float radius = (float) Math.hypot(offset, offset);
      if (ExclusionZones.INSTANCE.isPathBlocked(position, waypoint, 5, this.repelCircles)) {
        Bounds bounds = Bounds.INSTANCE;
        GameConfig config = GameConfig.INSTANCE;
        // A blocked destination is moved to a random point of the world shrunk by radius on every
        // side. A width of 800 with radius 14 gives x within 14..786.
        bounds.randomPoint(waypoint, radius, radius, config.getWorldWidth() - radius, config.getWorldHeight() - radius);
      }
    }
  }
}
