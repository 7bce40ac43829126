package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class FlagsState implements Component,Pool.Poolable {
    private boolean visible;
    private boolean locked;
    private float scale;

    public final boolean isVisible() {
        return visible;
    }

    public final float getScale() {
        return scale;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final void setScale(float value) {
        scale = value;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    /**
     * There is no constructor, so a new instance already holds these values: hidden, unlocked,
     * scale 0.
     */
    public void reset() {
        visible = false;
        locked = false;
        scale = 0f;
    }
}
