package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class MotionFlagState implements Component,Pool.Poolable {
    private float velocityX;
    private float velocityY;
    private boolean moving;

    public final float getVelocityY() {
        return velocityY;
    }

    public final boolean isMoving() {
        return moving;
    }

    public final float getVelocityX() {
        return velocityX;
    }

    public final void setVelocityY(float value) {
        velocityY = value;
    }

    public final void setMoving(boolean value) {
        moving = value;
    }

    public final void setVelocityX(float value) {
        velocityX = value;
    }

    /**
     * Zeroes both velocity parts and clears moving. These are also a new instance's values, since
     * no constructor sets others.
     */
    public void reset() {
        velocityX = 0f;
        velocityY = 0f;
        moving = false;
    }
}
