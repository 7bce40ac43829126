package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;

import net.valletec.mosquito.state.BodyState;
import net.valletec.mosquito.state.EntityHolder;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.OriginState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.math.Bounds;
import net.valletec.mosquito.math.Heading;

/**
 * Moves live (not killed) entities toward their holder's waypoint, around the zone the holder refers to.
 */
public final class MoveSystem extends IteratingSystem {

    private static final Family family = Family.all(
        BodyState.class
    ).get();

    public MoveSystem() {
        super(family);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        FallState fall = entity.getComponent(
            FallState.class);
        // Killed entities are left to StingSystem.
        if (fall.isKilled()) return;

        EntityHolder holder = entity.getComponent(
            EntityHolder.class);
        VelocityState pos = entity.getComponent(
            VelocityState.class);
        OriginState speedState = entity.getComponent(
            OriginState.class);

        Entity zone = holder.getZone();

        // Without a held zone, this system does not move the entity.
        if (zone != null) {
            VelocityState zoneState = zone.getComponent(
                VelocityState.class);

            Vector2 mosquitoPos = pos.getPosition();
            Vector2 zonePos = zoneState.getPosition();
            float zoneRadius = zoneState.getRadius();
            Vector2 waypoint = holder.getWaypoint();
            float speed = speedState.getSpeed();

            // The heading toward the waypoint is stored before the move.
            pos.setAngle(Heading.INSTANCE.angleDegrees(mosquitoPos, waypoint));

            // A frame step is speed times deltaTime: speed 120 at 1/60 s gives 2 units. Within one
            // step the entity snaps to the target and a new point is chosen, so it never
            // overshoots. Otherwise it moves one step closer.
            if (Vector2.dst(mosquitoPos.x, mosquitoPos.y, waypoint.x, waypoint.y) <= speed * deltaTime) {
                mosquitoPos.set(waypoint);

                // pick the next waypoint around the zone
                Bounds.INSTANCE.randomPoint(
                    waypoint, zonePos.x - zoneRadius, zonePos.y - zoneRadius,
                    zonePos.x + zoneRadius, zonePos.y + zoneRadius
                );
            } else Heading.INSTANCE.moveToward(
                mosquitoPos, waypoint, speed * deltaTime, mosquitoPos
            );
        }
    }

}
