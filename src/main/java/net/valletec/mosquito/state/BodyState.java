package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class BodyState implements Component,Pool.Poolable {
    private final Vector2 start;
    private final Vector2 middle;
    private final Vector2 end;
    private boolean active;
    private int count;

    public final boolean isActive() {
        return active;
    }

    public final int getCount() {
        return count;
    }

    public final Vector2 getStart() {
        return start;
    }

    public final Vector2 getMiddle() {
        return middle;
    }

    public final Vector2 getEnd() {
        return end;
    }

    public final void setActive(boolean value) {
        active = value;
    }

    public final void setCount(int value) {
        count = value;
    }

    /**
     * active starts true and count starts at 5, and reset restores both. Change them in both
     * places.
     */
    public BodyState() {
        start = new Vector2();
        middle = new Vector2();
        end = new Vector2();
        active = true;
        count = 5;
    }

    /**
     * The three vectors are not touched here and keep their last values.
     */
    public void reset() {
        active = true;
        count = 5;
    }
}
