package net.valletec.mosquito.math;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * Shares one static scratch vector, so calls must not overlap.
 */
public final class Heading {

    public static final Heading INSTANCE = new Heading();

    private static final Vector2 scratch = new Vector2();

    private Heading() {
        // private
    }

    /**
     * Calculate the heading angle
     * @param position start position
     * @param target end position
     * @return degree
     */
    public final float angleDegrees(final Vector2 position, final Vector2 target) {
        scratch.set(target);
        scratch.sub(position);
        scratch.nor();

        // Measured counterclockwise from +y. The result lies in -180..180 after conversion; for
        // example, a target straight along -x gives 90.
        final float angle = Vectors.INSTANCE.angleOf(scratch);

        return angle * MathUtils.radiansToDegrees;
    }

    /**
     * Creates a point between [position] and [target]
     * @param position start position
     * @param target end position
     * @param distance distance from position
     * @param outDestination created point on the polyline
     */
    public final void moveToward(final Vector2 position,
                                 final Vector2 target,
                                 final float distance,
                                 final Vector2 outDestination) {
        scratch.set(target);
        scratch.sub(position);
        scratch.nor();
        scratch.scl(distance);

        outDestination.set(position);
        outDestination.add(scratch);
    }
}
