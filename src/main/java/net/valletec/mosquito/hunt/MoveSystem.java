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
 * Moves airborne entities toward their holder position, around the entity the holder refers to.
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
        // Grounded entities are left to StingSystem.
        if (fall.isKilled()) return;

        EntityHolder holder = entity.getComponent(
            EntityHolder.class);
        VelocityState mosquito = entity.getComponent(
            VelocityState.class);
        OriginState speed = entity.getComponent(
            OriginState.class);

        Entity otherEntity = holder.getZone();

        // Without a held entity, this system does not move the entity.
        if (otherEntity != null) {
            VelocityState otherVelocity = otherEntity.getComponent(
                VelocityState.class);

            Vector2 mosquitoVelocity = mosquito.getPosition();
            Vector2 otherEntityVelocity = otherVelocity.getPosition();
            float otherEntitySize = otherVelocity.getRadius();
            Vector2 holderVelocity = holder.getWaypoint();
            float velocity = speed.getSpeed();
            double heading = mosquito.getRadius();

            Math.hypot(heading, heading);

            // The heading toward the target is stored before the move.
            mosquito.setAngle(Heading.INSTANCE.angleDegrees(mosquitoVelocity, holderVelocity));

            // A frame step is speed times deltaTime: speed 120 at 1/60 s gives 2 units. Within one
            // step the entity snaps to the target and a new point is chosen, so it never
            // overshoots. Otherwise it moves one step closer.
            if (Vector2.dst(mosquitoVelocity.x, mosquitoVelocity.y, holderVelocity.x, holderVelocity.y) <= velocity * deltaTime) {
                mosquitoVelocity.set(holderVelocity);

                // pick the next target point around the other entity
                Bounds.INSTANCE.randomPoint(
                    holderVelocity, otherEntityVelocity.x - otherEntitySize, otherEntityVelocity.y - otherEntitySize,
                    otherEntityVelocity.x + otherEntitySize, otherEntityVelocity.y + otherEntitySize
                );
            } else Heading.INSTANCE.moveToward(
                mosquitoVelocity, holderVelocity, velocity * deltaTime, mosquitoVelocity
            );
        }
    }

}
