package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.b0;

public final class EntityHolder implements Component,b0.a_2 {
    private Entity entity;

    private final m position;
    private boolean active;

    public final boolean isActive() {
        return active;
    }

    public final Entity getEntity() {
        return entity;
    }

    public final m getPosition() {
        return position;
    }

    public final void setActive(boolean value) {
        active = value;
    }

    public final void setEntity(Entity value) {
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
