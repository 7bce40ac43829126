/*
 * Checks Bounds' containment test and its random points and segments. isInside, randomSegment and
 * randomEdgePoint take minX, minY, maxX, maxY, but randomPoint takes minX, maxX, minY, maxY, as
 * its call shows. The random tests draw 200 samples, check each lies where it should and record
 * which side or direction it used, so all four must turn up.
 */
package net.valletec.mosquito.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class BoundsTest {
    private final Bounds bounds = Bounds.INSTANCE;

    @Test
    public void isInsideHoldsEveryEdge() {
        // isInside is closed on every side: both corners count, and 0.01 past any edge does not.
        assertTrue(bounds.isInside(new Vector2(0, 0), 0, 0, 10, 5));
        assertTrue(bounds.isInside(new Vector2(10, 5), 0, 0, 10, 5));
        assertTrue(bounds.isInside(new Vector2(8, 1), 0, 0, 10, 5));
        assertFalse(bounds.isInside(new Vector2(10.01f, 2), 0, 0, 10, 5));
        assertFalse(bounds.isInside(new Vector2(2, 5.01f), 0, 0, 10, 5));
        assertFalse(bounds.isInside(new Vector2(-0.01f, 2), 0, 0, 10, 5));
        assertFalse(bounds.isInside(new Vector2(2, -0.01f), 0, 0, 10, 5));
    }

    /** Mosquito paths: a segment crosses from one edge to the opposite one, in all four directions. */
    @Test
    public void randomSegmentCrossesToTheOppositeEdge() {
        Vector2 start = new Vector2(), stop = new Vector2();
        Set<String> directions = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            bounds.randomSegment(start, stop, -1, -2, 9, 6);
            // A horizontal crossing spans the full width, 9 - (-1) = 10; otherwise the segment
            // must span the full height, 6 - (-2) = 8.
            if (Math.abs(start.x - stop.x) == 10) {
                assertTrue(within(start.y, -2, 6) && within(stop.y, -2, 6));
                directions.add(start.x < stop.x ? "right" : "left");
            } else {
                assertEquals(8, Math.abs(start.y - stop.y), 0);
                assertTrue(within(start.x, -1, 9) && within(stop.x, -1, 9));
                directions.add(start.y < stop.y ? "up" : "down");
            }
        }
        assertEquals(4, directions.size());
    }

    /** Item entries and mosquito targets: edge points lie on the border, on all four edges; points lie inside. */
    @Test
    public void randomPointsKeepToTheirBounds() {
        Vector2 point = new Vector2();
        Set<String> edges = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            bounds.randomEdgePoint(point, -1, -2, 9, 6);
            // An edge point lies exactly on x = -1 or 9, or else exactly on y = -2 or 6; the label
            // records which of the four edges.
            if (point.x == -1 || point.x == 9) {
                assertTrue(within(point.y, -2, 6));
                edges.add("x" + point.x);
            } else {
                assertTrue(point.y == -2 || point.y == 6);
                assertTrue(within(point.x, -1, 9));
                edges.add("y" + point.y);
            }
            // Here x must fall in [1, 2) and y in [10, 20).
            bounds.randomPoint(point, 1, 10, 2, 20);
            assertTrue(within(point.x, 1, 2) && within(point.y, 10, 20));
        }
        assertEquals(4, edges.size());
    }

    private static boolean within(float v, float min, float max) {
        // Half-open, so a random value equal to the max fails the check.
        return v >= min && v < max;
    }
}
