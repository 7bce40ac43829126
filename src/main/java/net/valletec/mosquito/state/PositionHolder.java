package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.m;

/**
 * Not resettable. The vector is created once, and every getPosition call returns that same object.
 */
public final class PositionHolder implements Component {
    private final m position;

    public final m getPosition() {
        return position;
    }

    public PositionHolder() {
        position = new m();
    }
}
