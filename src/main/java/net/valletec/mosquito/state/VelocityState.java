/*
 * Pooled component holding an angle, a radius and a position vector, all zero on a new instance
 * and after reset.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class VelocityState implements Component, Pool.Poolable {
    /**
     * Stored as given; nothing here wraps or clamps the angle.
     */
    private float angle;
    private float radius;
    private final Vector2 position = new Vector2();

    public final float getAngle() {
        return angle;
    }

    public final float getRadius() {
        return radius;
    }

    public final Vector2 getPosition() {
        return position;
    }

    public final void setAngle(float value) {
        angle = value;
    }

    public final void setRadius(float value) {
        radius = value;
    }

    @Override
    public void reset() {
        // The final position vector is handed (0, 0) instead of being replaced, because
        // getPosition returns that same object.
        position.set(0f, 0f);
        angle = 0f;
        radius = 0f;
    }
}
