package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class OriginState implements Component,Pool.Poolable {
    private float speed;
    private float baseSpeed;

    public final float getBaseSpeed() {
        return baseSpeed;
    }

    public final float getSpeed() {
        return speed;
    }

    public final void setBaseSpeed(float value) {
        baseSpeed = value;
    }

    public final void setSpeed(float value) {
        speed = value;
    }

    /**
     * Both speeds go back to 0, matching a fresh instance, which has no constructor.
     */
    public void reset() {
        speed = 0f;
        baseSpeed = 0f;
    }
}
