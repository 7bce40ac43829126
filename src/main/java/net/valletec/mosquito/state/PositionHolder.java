/*
 * Component holding one position vector, created once and returned by reference so callers change
 * it in place. It is not poolable and has no reset.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;

public final class PositionHolder implements Component {
    private final Vector2 position;

    public final Vector2 getPosition() {
        return position;
    }

    public PositionHolder() {
        position = new Vector2();
    }
}
