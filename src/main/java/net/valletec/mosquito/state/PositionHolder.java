package net.valletec.mosquito.state;

import c.a.a.a.a_2;

import com.badlogic.gdx.math.Vector2;

/**
 * Not resettable. The vector is created once, and every getPosition call returns that same object.
 */
public final class PositionHolder implements a_2 {
    private final Vector2 position;

    public final Vector2 getPosition() {
        return position;
    }

    public PositionHolder() {
        position = new Vector2();
    }
}
