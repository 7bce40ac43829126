package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class FallState implements Component,Pool.Poolable {
    private float speed;
    private Vector2 gravity;
    private boolean grounded;

    public final boolean isGrounded() {
        return grounded;
    }

    public final float getSpeed() {
        return speed;
    }

    public final Vector2 getGravity() {
        return gravity;
    }

    public final void setGrounded(boolean value) {
        grounded = value;
    }

    public final void setSpeed(float value) {
        speed = value;
    }

    public FallState() {
        gravity = new Vector2(0f,-100f);
    }

    public void reset() {
        // This is the same (0, -100) pair the constructor uses. Change both together so a reset
        // instance matches a new one.
        gravity.set(0f,-100f);
        speed = 0f;
        grounded = false;
    }
}
