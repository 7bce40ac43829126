package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class EntityHolder implements Component,Pool.Poolable {
    private Entity entity;

    private final Vector2 position;
    private boolean active;

    public final boolean isActive() {
        return active;
    }

    public final Entity getEntity() {
        return entity;
    }

    public final Vector2 getPosition() {
        return position;
    }

    public final void setActive(boolean value) {
        active = value;
    }

    public final void setEntity(Entity value) {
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
