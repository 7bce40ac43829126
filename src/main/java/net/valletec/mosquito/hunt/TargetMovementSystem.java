package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;

import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.math.Bounds;
import net.valletec.mosquito.math.Heading;
import net.valletec.mosquito.state.OriginState;
import net.valletec.mosquito.state.ToggleState;
import net.valletec.mosquito.state.VelocityState;

/**
 * Like WaypointMovementSystem but without a waypoint count or killed check. Each time the target is
 * reached, a new random point is chosen, so the entity keeps roaming while wandering.
 */
public final class TargetMovementSystem extends IteratingSystem {
    private static final Family family =
            Family.all(ToggleState.class).get();

    public TargetMovementSystem() {
        super(family);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        ToggleState wanderState = entity.getComponent(ToggleState.class);
        if (!wanderState.isWandering()) {
            // Entity is not supposed to wander
            return;
        }

        VelocityState position = entity.getComponent(VelocityState.class);
        OriginState speed = entity.getComponent(OriginState.class);

        Vector2 current = position.getPosition();
        float pixelsPerSecond = speed.getSpeed();
        Vector2 endPoint = wanderState.getTarget();
        // radius times √2; 10 gives about 14.14. It is kept as the margin from the screen edges
        // for the next random target.
        float offset = (float) Math.hypot(position.getRadius(), position.getRadius());

        // Update heading
        position.setAngle(Heading.INSTANCE.angleDegrees(current, endPoint));

        // Move toward end point
        float range = Vector2.dst(current.x, current.y, endPoint.x, endPoint.y);
        float interval = pixelsPerSecond * deltaTime;
        // Within one step (speed times deltaTime) the entity snaps onto the target instead of
        // stepping past it. For example, 50 px/s at 0.02 s gives a 1 px step.
        if (range <= interval) {
            // Reached destination waypoint
            position.getPosition().set(endPoint);

            Bounds.INSTANCE.randomPoint(
                    endPoint,
                    offset,
                    offset,
                    GameConfig.INSTANCE.getWorldWidth() - offset,
                    GameConfig.INSTANCE.getWorldHeight() - offset
            );
        } else {
            // Not yet reached destination waypoint
            Heading.INSTANCE.moveToward(current, endPoint, interval, current);
        }
    }
}
