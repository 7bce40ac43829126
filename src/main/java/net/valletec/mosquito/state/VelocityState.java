package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class VelocityState implements Component, Pool.Poolable {
    private float offsetX;
    private float offsetY;
    private final Vector2 velocity = new Vector2();

    public final float getOffsetX() {
        return offsetX;
    }

    public final float getOffsetY() {
        return offsetY;
    }

    public final Vector2 getVelocity() {
        return velocity;
    }

    public final void setOffsetX(float value) {
        offsetX = value;
    }

    public final void setOffsetY(float value) {
        offsetY = value;
    }

    @Override
    public void reset() {
        // The final velocity vector is handed (0, 0) instead of being replaced, because
        // getVelocity returns that same object.
        velocity.set(0f, 0f);
        offsetX = 0f;
        offsetY = 0f;
    }
}
