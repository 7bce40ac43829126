package net.valletec.mosquito.state;

import c.a.a.a.a_2;
import c.a.a.a.e_2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class EntityHolder implements a_2,Pool.Poolable {
    private e_2 entity;

    private final Vector2 position;
    private boolean active;

    public final boolean isActive() {
        return active;
    }

    public final e_2 getEntity() {
        return entity;
    }

    public final Vector2 getPosition() {
        return position;
    }

    public final void setActive(boolean value) {
        active = value;
    }

    public final void setEntity(e_2 value) {
        entity = value;
    }

    public EntityHolder() {
        position = new Vector2();
    }

    /**
     * Clears the flag and the entity reference. The position vector is left as is, so its last
     * coordinates survive a reset.
     */
    public void reset() {
        active = false;
        entity = null;
    }
}
