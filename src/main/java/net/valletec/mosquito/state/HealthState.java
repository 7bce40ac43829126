/*
 * Pooled component holding an entity's AnimationSystem.LifeState, a looping flag and a state time
 * value.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

import net.valletec.mosquito.hunt.AnimationSystem;

public final class HealthState implements Component,Pool.Poolable {
    private boolean looping;
    private AnimationSystem.LifeState lifeState;
    private float stateTime;

    public final boolean isLooping() {
        return looping;
    }

    public final AnimationSystem.LifeState getLifeState() {
        return lifeState;
    }

    public final float getStateTime() {
        return stateTime;
    }

    public final void setLooping(boolean value) {
        looping = value;
    }

    public final void setLifeState(AnimationSystem.LifeState value) {
        lifeState = value;
    }

    /**
     * Nothing here advances the time; a caller must set it each update.
     */
    public final void setStateTime(float value) {
        stateTime = value;
    }

    /**
     * Because reset keeps looping and lifeState, a reused instance may not be ALIVE. Callers that
     * need ALIVE must set it on reuse.
     */
    public HealthState() {
        looping = true;
        lifeState = AnimationSystem.LifeState.ALIVE;
    }

    /**
     * Only stateTime goes back to 0. looping and lifeState keep their last values, while a new instance
     * starts looping with lifeState ALIVE.
     */
    public void reset() {
        stateTime = 0f;
    }
}
