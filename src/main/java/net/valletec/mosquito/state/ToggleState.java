/*
 * Pooled component holding a wandering flag and a target vector.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class ToggleState implements Component,Pool.Poolable {
    private boolean wandering;
    /**
     * Final and returned by reference, so callers move the target by changing this vector in
     * place.
     */
    private final Vector2 target;

    public final boolean isWandering() {
        return wandering;
    }

    public final Vector2 getTarget() {
        return target;
    }

    public final void setWandering(boolean value) {
        wandering = value;
    }

    public ToggleState() {
        target = new Vector2();
        wandering = true;
    }

    /**
     * Only wandering goes back to true. target keeps its last value.
     */
    public void reset() {
        wandering = true;
    }
}
