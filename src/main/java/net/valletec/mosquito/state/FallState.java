package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.b0;

public final class FallState implements Component,b0.a_2 {
    private float speed;
    private m gravity;
    private boolean grounded;

    public final boolean isGrounded() {
        return grounded;
    }

    public final float getSpeed() {
        return speed;
    }

    public final m getGravity() {
        return gravity;
    }

    public final void setGrounded(boolean value) {
        grounded = value;
    }

    public final void setSpeed(float value) {
        speed = value;
    }

    public FallState() {
        gravity = new m(0f,-100f);
    }

    public void reset() {
        // This is the same (0, -100) pair the constructor uses. Change both together so a reset
        // instance matches a new one.
        gravity.k(0f,-100f);
        speed = 0f;
        grounded = false;
    }
}
