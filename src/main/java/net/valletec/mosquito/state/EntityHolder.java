package net.valletec.mosquito.state;

import c.a.a.a.a_2;
import c.a.a.a.e_2;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.Pool;

public final class EntityHolder implements a_2,Pool.Poolable {
    private e_2 entity;

    private final m position;
    private boolean active;

    public final boolean isActive() {
        return active;
    }

    public final e_2 getEntity() {
        return entity;
    }

    public final m getPosition() {
        return position;
    }

    public final void setActive(boolean value) {
        active = value;
    }

    public final void setEntity(e_2 value) {
        entity = value;
    }

    public EntityHolder() {
        position = new m();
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
