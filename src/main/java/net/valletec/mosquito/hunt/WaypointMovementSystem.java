package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;

import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.math.Bounds;
import net.valletec.mosquito.math.Heading;
import net.valletec.mosquito.state.BodyState;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.OriginState;
import net.valletec.mosquito.state.VelocityState;

/**
 * Moves a BodyState entity that follows its path through a number of random waypoints, then toward
 * its exit point.
 */
public final class WaypointMovementSystem extends IteratingSystem {
    private static final Family family =
            Family.all(BodyState.class).get();

    public WaypointMovementSystem() {
        super(family);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        // Killed entities skip movement, whatever their BodyState says.
        if (entity.getComponent(FallState.class).isKilled()) {
            return;
        }
        BodyState wanderState = entity.getComponent(BodyState.class);
        if (!wanderState.isFollowingPath()) {
            // Entity is attracted, not following its path
            return;
        }

        VelocityState position = entity.getComponent(VelocityState.class);
        OriginState speed = entity.getComponent(OriginState.class);

        Vector2 current = position.getPosition();
        float pixelsPerSecond = speed.getSpeed();
        Vector2 waypoint = wanderState.getWaypoint();
        Vector2 exitPoint = wanderState.getExitPoint();
        // Equals radius times √2; radius 10 gives about 14.14. It is used as the margin from the
        // screen edges when picking a new point.
        float offset = (float) Math.hypot(position.getRadius(), position.getRadius());

        // Update heading
        position.setAngle(Heading.INSTANCE.angleDegrees(current, waypoint));

        // Move toward the waypoint
        float range = Vector2.dst(current.x, current.y, waypoint.x, waypoint.y);
        float interval = pixelsPerSecond * deltaTime;
        // Snapping when within one step keeps the entity from stepping past the point and back.
        // For example, 100 px/s at 0.016 s gives a 1.6 px step.
        if (range <= interval) {
            // Reached destination waypoint
            position.getPosition().set(waypoint);
            // waypointsLeft drops on every arrival. Once it is zero or less, each later arrival sets the
            // waypoint to the exit point again, and waypointsLeft keeps falling.
            wanderState.setWaypointsLeft(wanderState.getWaypointsLeft() - 1);

            if (wanderState.getWaypointsLeft() > 0) {
                Bounds.INSTANCE.randomPoint(
                        waypoint,
                        offset,
                        offset,
                        GameConfig.INSTANCE.getWorldWidth() - offset,
                        GameConfig.INSTANCE.getWorldHeight() - offset
                );
            } else {
                waypoint.set(exitPoint);
            }
        } else {
            // Not yet reached destination waypoint
            Heading.INSTANCE.moveToward(current, waypoint, interval, current);
        }
    }
}
