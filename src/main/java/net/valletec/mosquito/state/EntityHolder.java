package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class EntityHolder implements Component,Pool.Poolable {
    private Entity zone;

    private final Vector2 waypoint;
    private boolean attracted;

    public final boolean isAttracted() {
        return attracted;
    }

    public final Entity getZone() {
        return zone;
    }

    public final Vector2 getWaypoint() {
        return waypoint;
    }

    public final void setAttracted(boolean value) {
        attracted = value;
    }

    public final void setZone(Entity value) {
        zone = value;
    }

    public EntityHolder() {
        waypoint = new Vector2();
    }

    /**
     * Clears the attracted flag and the zone reference. The waypoint vector is left as is, so its last
     * coordinates survive a reset.
     */
    public void reset() {
        attracted = false;
        zone = null;
    }
}
