/*
 * Pooled component holding start, exit and waypoint vectors for an entity, plus a path-following
 * flag and a count of remaining waypoints.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class BodyState implements Component,Pool.Poolable {
    /**
     * The three vectors are final and returned by reference, so callers change them in place.
     */
    private final Vector2 start;
    private final Vector2 exitPoint;
    private final Vector2 waypoint;
    private boolean followingPath;
    private int waypointsLeft;

    public final boolean isFollowingPath() {
        return followingPath;
    }

    public final int getWaypointsLeft() {
        return waypointsLeft;
    }

    public final Vector2 getStart() {
        return start;
    }

    public final Vector2 getExitPoint() {
        return exitPoint;
    }

    public final Vector2 getWaypoint() {
        return waypoint;
    }

    public final void setFollowingPath(boolean value) {
        followingPath = value;
    }

    public final void setWaypointsLeft(int value) {
        waypointsLeft = value;
    }

    /**
     * followingPath starts true and waypointsLeft starts at 5, and reset restores both. Change them in both
     * places.
     */
    public BodyState() {
        // reset leaves these vectors alone, so a reused instance keeps the coordinates from its
        // last use until a caller overwrites them.
        start = new Vector2();
        exitPoint = new Vector2();
        waypoint = new Vector2();
        followingPath = true;
        waypointsLeft = 5;
    }

    public void reset() {
        followingPath = true;
        waypointsLeft = 5;
    }
}
