package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;

import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.math.Heading;

/**
 * Handles only grounded entities. Each moves toward its FallState gravity vector at the FallState
 * speed.
 */
public final class StingSystem extends IteratingSystem {

    private static final Family family = Family.all(
        FallState.class
    ).get();

    public StingSystem() {
        super(family);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        FallState collider = entity.getComponent(
            FallState.class);
        if (!collider.isKilled()) return;

        VelocityState position = entity.getComponent(
            VelocityState.class);
        Vector2 mosquitoVelocity = position.getPosition();
        Vector2 destination = collider.getFallTarget();
        float velocity = collider.getFallSpeed();

        // Within one frame step (speed times deltaTime), the entity snaps to the destination and
        // is passed to the engine's p. Otherwise it moves one step closer.
        if (Vector2.dst(mosquitoVelocity.x, mosquitoVelocity.y, destination.x, destination.y) <= velocity * deltaTime) {
            mosquitoVelocity.set(destination);

            getEngine().removeEntity(entity);
        } else Heading.INSTANCE.moveToward(mosquitoVelocity, destination, velocity * deltaTime, mosquitoVelocity
        );
    }

}
