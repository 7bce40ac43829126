package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import net.valletec.mosquito.state.MotionFlagState;

/**
 * Counts time only once the item is collected. timeSinceCollected accumulates seconds and removeDelay is the
 * limit.
 */
public final class TimedRemovalSystem extends IteratingSystem {
    private static final Family family =
            Family.all(MotionFlagState.class).get();

    public TimedRemovalSystem() {
        super(family);
    }

    @Override public void addedToEngine(Engine engine) {
        super.addedToEngine(engine);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        MotionFlagState pickup = entity.getComponent(MotionFlagState.class);

        if (!pickup.isCollected()) {
            return;
        }
        pickup.setTimeSinceCollected(pickup.getTimeSinceCollected() + deltaTime);
        // Example: a limit of 2 is reached after about 120 frames at 60 per second. Time spent not
        // collected is never counted.
        if (pickup.getTimeSinceCollected() >= pickup.getRemoveDelay()) {
            getEngine().removeEntity(entity);
        }
    }
}
