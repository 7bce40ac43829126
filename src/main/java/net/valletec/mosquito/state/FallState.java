/*
 * Pooled component holding a fall speed, a fall target vector and a killed flag.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class FallState implements Component,Pool.Poolable {
    private float fallSpeed;
    /**
     * No setter replaces this vector; callers change the returned object in place.
     */
    private Vector2 fallTarget;
    private boolean killed;

    public final boolean isKilled() {
        return killed;
    }

    public final float getFallSpeed() {
        return fallSpeed;
    }

    public final Vector2 getFallTarget() {
        return fallTarget;
    }

    public final void setKilled(boolean value) {
        killed = value;
    }

    public final void setFallSpeed(float value) {
        fallSpeed = value;
    }

    public FallState() {
        fallTarget = new Vector2(0f,-100f);
    }

    /**
     * Puts the target back to (0, -100) in place, the constructor's value, and zeroes the speed
     * and the killed flag.
     */
    public void reset() {
        fallTarget.set(0f,-100f);
        fallSpeed = 0f;
        killed = false;
    }
}
