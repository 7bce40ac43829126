/*
 * Pooled component holding a resolved flag, a remove-after-resolve flag and a flee ring width, set
 * and read through plain accessors.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class FlagsState implements Component,Pool.Poolable {
    private boolean resolved;
    private boolean removeAfterResolve;
    /**
     * Zero on a new instance and after reset. Nothing here clamps it, so any float a caller sets
     * is kept.
     */
    private float fleeRingWidth;

    public final boolean isResolved() {
        return resolved;
    }

    public final float getFleeRingWidth() {
        return fleeRingWidth;
    }

    public final boolean isRemoveAfterResolve() {
        return removeAfterResolve;
    }

    /**
     * Setting resolved does not touch removeAfterResolve; the two flags are independent here.
     */
    public final void setResolved(boolean value) {
        resolved = value;
    }

    public final void setFleeRingWidth(float value) {
        fleeRingWidth = value;
    }

    public final void setRemoveAfterResolve(boolean value) {
        removeAfterResolve = value;
    }

    /**
     * There is no constructor, so a new instance already holds these values: unresolved, kept after resolving,
     * fleeRingWidth 0.
     */
    public void reset() {
        resolved = false;
        removeAfterResolve = false;
        fleeRingWidth = 0f;
    }
}
