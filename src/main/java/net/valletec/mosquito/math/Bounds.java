package net.valletec.mosquito.math;

import com.badlogic.gdx.math.Vector2;

import kotlin.random.Random;

/**
 * Shares one static scratch vector, so calls must not overlap.
 */
public final class Bounds {

    public static final Bounds INSTANCE = new Bounds();

    private static final Vector2 scratch = new Vector2();

    private Bounds() {
        // private
    }

    /**
     * @param point 2D world point
     * @param minX lower x bounds
     * @param minY lower y bounds
     * @param maxX upper x bounds
     * @param maxY uppder y bounds
     * @return true if [point] is within [minX], [minY] and [maxX], [maxY]
     */
    public final boolean isInside(final Vector2 point, final float minX, final float minY, final float maxX, final float maxY) {
        // All four edges are inclusive. With bounds 0..10, the point (10,0) is inside.
        return ((point.x >= minX) && (point.y >= minY) && (point.x <= maxX) && (point.y <= maxY));
    }

    /**
     * Sets [out] to the x of [pos] and [y] as y
     * @param out result
     * @param pos source of the x value
     * @param y y value
     */
    public final void copyXSetY(final Vector2 out, final Vector2 pos, final float y) {
        out.set(pos.x, y);
    }

    /**
     * Creates a random 2D point within the given bounds
     * @param out ouput argument of the random point
     * @param minX lower x bounds
     * @param minY lower y bounds
     * @param maxX upper x bounds
     * @param maxY uppder y bounds
     */
    public final void randomPoint(final Vector2 out, final float minX, final float minY, final float maxX, final float maxY) {
        final float y = lerpRandom(minY, maxY);
        out.set(lerpRandom(minX, maxX), y);
    }

    /**
     * Creates a random point on the border
     * @param out output of created random point
     * @param minX lower x bounds
     * @param minY lower y bounds
     * @param maxX upper x bounds
     * @param maxY uppder y bounds
     */
    public final void randomEdgePoint(final Vector2 out, final float minX, final float minY, final float maxX, final float maxY) {
        // Each of the four edges has equal chance. The point is uniform along its edge, so points
        // on a short edge lie more densely.
        final boolean isXaxis = Random.Default.nextBoolean();
        final boolean isLowerBound = Random.Default.nextBoolean();
        // Both candidates are drawn on every call, so each call uses the same number of random
        // values whatever edge is chosen.
        final float d0 = lerpRandom(minY, maxY);
        final float d1 = lerpRandom(minX, maxX);

        if (isXaxis) {
            out.set(isLowerBound ? minX: maxX, d0);
        } else {
            out.set(d1, isLowerBound ? minY : maxY);
        }
    }

    /**
     * Creates a random sement within the given bounds
     * @param outStart output of the segment out start
     * @param outStop output of the segment end
     * @param minX lower x bounds
     * @param minY lower y bounds
     * @param maxX upper x bounds
     * @param maxY uppder y bounds
     */
    public final void randomSegment(final Vector2 outStart,
                                    final Vector2 outStop,
                                    final float minX, final float minY,
                                    final float maxX, final float maxY) {
        final float minYRand = lerpRandom(minY, maxY);
        final float maxYRand = lerpRandom(minY, maxY);
        final float minXRand = lerpRandom(minX, maxX);
        final float maxXRand = lerpRandom(minX, maxX);
        final boolean isXaxis = Random.Default.nextBoolean();
        final boolean isReverse = Random.Default.nextBoolean();

        // The x-axis branch runs from the minX edge to the maxX edge with independent random y
        // values. The other branch runs from the minY edge to the maxY edge.
        if (isXaxis) {
            outStart.set(minX, minYRand);
            outStop.set(maxX, maxYRand);
        } else {
            outStart.set(minXRand, minY);
            outStop.set(maxXRand, maxY);
        }

        // The start is saved before the optional swap so it can become the new stop.
        scratch.set(outStart);

        if (isReverse) {
            outStart.set(outStop);
            outStop.set(scratch);
        }
    }

    /**
     * nextFloat lies in [0,1), so the result lies in [from, to). For example, from 2, to 6 and a
     * roll of 0.5 give 4. Equal bounds always return from.
     */
    public final float lerpRandom(final float from, final float to) {
        return from + Random.Default.nextFloat()*(to-from);
    }
}
