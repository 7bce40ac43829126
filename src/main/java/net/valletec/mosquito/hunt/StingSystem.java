package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.Vector2;

import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.math.Heading;

/**
 * Handles only killed entities. Each moves toward its FallState fall target at the FallState
 * fall speed.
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
        FallState fall = entity.getComponent(
            FallState.class);
        if (!fall.isKilled()) return;

        VelocityState position = entity.getComponent(
            VelocityState.class);
        Vector2 mosquitoPos = position.getPosition();
        Vector2 destination = fall.getFallTarget();
        float speed = fall.getFallSpeed();

        // Within one frame step (speed times deltaTime), the entity snaps to the destination and
        // is passed to the engine's removeEntity. Otherwise it moves one step closer.
        if (Vector2.dst(mosquitoPos.x, mosquitoPos.y, destination.x, destination.y) <= speed * deltaTime) {
            mosquitoPos.set(destination);

            getEngine().removeEntity(entity);
        } else Heading.INSTANCE.moveToward(mosquitoPos, destination, speed * deltaTime, mosquitoPos
        );
    }

}
