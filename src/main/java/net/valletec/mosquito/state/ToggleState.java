package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.b0;

public final class ToggleState implements Component,b0.a_2 {
    private boolean enabled;
    private final m velocity;

    public final boolean isEnabled() {
        return enabled;
    }

    public final m getVelocity() {
        return velocity;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public ToggleState() {
        velocity = new m();
        enabled = true;
    }

    /**
     * Only enabled goes back to true. velocity keeps its last value.
     */
    public void reset() {
        enabled = true;
    }
}
