package net.valletec.mosquito.math;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Circular exclusion zones. All methods share two static scratch vectors, so calls must not
 * overlap.
 */
public final class ExclusionZones {

    public static final ExclusionZones INSTANCE = new ExclusionZones();

    private static final Vector2 offset = new Vector2();
    private static final Vector2 step = new Vector2();

    private ExclusionZones() {
        // private
    }

    /**
     * @param pos world position
     * @param excludes exclusion zones
     * @return true if [pos] is not covered by any zones
     */
    public final boolean isPositionClear(final Vector2 pos, final List<Exclude> excludes) {
        for (final Exclude exclude : excludes) {
            // A point exactly on the rim counts as clear. An empty zone list always returns true.
            if (Vector2.dst(pos.x, pos.y, exclude.getPoint().x, exclude.getPoint().y) < exclude.getRadius()) {
                return false;
            }
        }

        return true;
    }

    /**
     * @param start world position
     * @param stop world position
     * @param steps number of points calculated over the movement path
     * @param excludes exclusion zones
     * @return true if there is an intersection between start/stop and an exclusion zone
     */
    public final boolean isPathBlocked(
            final Vector2 start,
            final Vector2 stop,
            final int steps,
            final List<Exclude> excludes) {
        // steps is expected to be positive. stepDistance is one of steps equal pieces, so a path
        // of length 10 with steps 5 gives 2.
        final float stepDistance = Vector2.dst(start.x, start.y, stop.x, stop.y) / steps;
        offset.set(stop);
        offset.sub(start);
        offset.nor();
        offset.scl(stepDistance);
        // For each zone, the stop point is tested first and then steps sample points along the
        // path. The first hit returns true.
        for (final Exclude exclude : excludes) {
            if (Vector2.dst(stop.x, stop.y, exclude.getPoint().x, exclude.getPoint().y) < exclude.getRadius()) {
                return true;
            }
            // The sample point restarts for every zone, so each zone is checked along the whole
            // path.
            step.set(start);
            for (int i = 1; i <= steps; ++i) {
                step.add(offset);
                if (Vector2.dst(step.x, step.y, exclude.getPoint().x, exclude.getPoint().y) < exclude.getRadius()) {
                    return true;
                }
            }
        }

        // Also returned for an empty zone list.
        return false;
    }

    /**
     * Moves point out of the exclude zone if it is inside one
     * @param pos input position
     * @param out ouput position
     * @param excludes exclusion zones
     */
    public final void pushOutOfZones(
            final Vector2 pos,
            final Vector2 out,
            final List<Exclude> excludes) {
        offset.set(pos);
        // Zones are tested in list order against the already shifted point. A push out of one zone
        // can land in a later zone, and earlier zones are not tested again.
        for (final Exclude exclude : excludes) {
            if (Vector2.dst(
                    offset.x,
                    offset.y,
                    exclude.getPoint().x,
                    exclude.getPoint().y) < exclude.getRadius()) {
                // Shifts along +y by the whole radius. For example, a zone at (0,0) with radius 5
                // moves (0,2) to (0,7).
                offset.y += exclude.getRadius();
            }
        }
        out.set(offset);
    }

    /**
     * Exclude zone
     * @param point center of the circular zone
     * @param radius radius of the circlular zone
     */
    public static final class Exclude {
        private final Vector2 point;

        private final float radius;

        public Exclude(final Vector2 point, final float radius) {
            this.point = point;
            this.radius = radius;
        }

        public final Vector2 getPoint() {
            return this.point;
        }

        public final float getRadius() {
            return this.radius;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Exclude) {
                    Exclude exclude = (Exclude)other;
                    if (Intrinsics.areEqual(this.point, exclude.point) && Float.compare(this.radius, exclude.radius) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A null point contributes 0, which stays consistent with equals.
            return (this.point != null ? this.point.hashCode() : 0) * 31 + Float.floatToIntBits(this.radius);
        }

        @Override
        public String toString() {
            return "Exclude(point=" + this.point + ", radius=" + this.radius + ")";
        }
    }
}
