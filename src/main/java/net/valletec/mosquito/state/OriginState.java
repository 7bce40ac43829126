package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class OriginState implements Component,Pool.Poolable {
    private float originX;
    private float originY;

    public final float getOriginY() {
        return originY;
    }

    public final float getOriginX() {
        return originX;
    }

    public final void setOriginY(float value) {
        originY = value;
    }

    public final void setOriginX(float value) {
        originX = value;
    }

    /**
     * Both coordinates go back to 0, matching a fresh instance, which has no constructor.
     */
    public void reset() {
        originX = 0f;
        originY = 0f;
    }
}
