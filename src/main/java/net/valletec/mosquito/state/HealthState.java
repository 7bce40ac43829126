package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

import net.valletec.mosquito.hunt.AnimationSystem;

public final class HealthState implements Component,Pool.Poolable {
    private boolean alive;
    private AnimationSystem.LifeState status;
    private float health;

    public final boolean isAlive() {
        return alive;
    }

    public final AnimationSystem.LifeState getStatus() {
        return status;
    }

    public final float getHealth() {
        return health;
    }

    public final void setAlive(boolean value) {
        alive = value;
    }

    public final void setStatus(AnimationSystem.LifeState value) {
        status = value;
    }

    public final void setHealth(float value) {
        health = value;
    }

    public HealthState() {
        alive = true;
        status = AnimationSystem.LifeState.ALIVE;
    }

    /**
     * Only health goes back to 0. alive and status keep their last values, while a new instance
     * starts alive with status ALIVE.
     */
    public void reset() {
        health = 0f;
    }
}
