package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import net.valletec.mosquito.state.MotionFlagState;

/**
 * Counts time only while the flag is moving. velocityX accumulates seconds and velocityY is the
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
        MotionFlagState clearFlag = entity.getComponent(MotionFlagState.class);

        if (!clearFlag.isCollected()) {
            return;
        }
        clearFlag.setTimeSinceCollected(clearFlag.getTimeSinceCollected() + deltaTime);
        // Example: a limit of 2 is reached after about 120 frames at 60 per second. Time spent not
        // moving is never counted.
        if (clearFlag.getTimeSinceCollected() >= clearFlag.getRemoveDelay()) {
            getEngine().removeEntity(entity);
        }
    }
}
