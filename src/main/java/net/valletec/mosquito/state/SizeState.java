package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class SizeState implements Component,Pool.Poolable {
    private float width;
    private float height;

    public final float getHeight() {
        return height;
    }

    public final float getWidth() {
        return width;
    }

    public final void setHeight(float value) {
        height = value;
    }

    public final void setWidth(float value) {
        width = value;
    }

    /**
     * Both sides go back to 0, the same values a new instance has.
     */
    public void reset() {
        width = 0f;
        height = 0f;
    }
}
