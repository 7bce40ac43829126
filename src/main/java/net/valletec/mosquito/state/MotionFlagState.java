/*
 * Pooled component holding a collected flag and two float values, the time since collection and a
 * remove delay. It only stores them, and other code reads and updates them.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.utils.Pool;

public final class MotionFlagState implements Component,Pool.Poolable {
    private float timeSinceCollected;
    private float removeDelay;
    private boolean collected;

    public final float getRemoveDelay() {
        return removeDelay;
    }

    public final boolean isCollected() {
        return collected;
    }

    public final float getTimeSinceCollected() {
        return timeSinceCollected;
    }

    public final void setRemoveDelay(float value) {
        removeDelay = value;
    }

    public final void setCollected(boolean value) {
        collected = value;
    }

    /**
     * Nothing here advances this value; a caller must set it each update.
     */
    public final void setTimeSinceCollected(float value) {
        timeSinceCollected = value;
    }

    /**
     * Zeroes both times and clears collected. These are also a new instance's values, since
     * no constructor sets others.
     */
    public void reset() {
        timeSinceCollected = 0f;
        removeDelay = 0f;
        collected = false;
    }
}
