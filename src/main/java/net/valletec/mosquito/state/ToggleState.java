package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class ToggleState implements Component,Pool.Poolable {
    private boolean enabled;
    private final Vector2 velocity;

    public final boolean isEnabled() {
        return enabled;
    }

    public final Vector2 getVelocity() {
        return velocity;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public ToggleState() {
        velocity = new Vector2();
        enabled = true;
    }

    /**
     * Only enabled goes back to true. velocity keeps its last value.
     */
    public void reset() {
        enabled = true;
    }
}
