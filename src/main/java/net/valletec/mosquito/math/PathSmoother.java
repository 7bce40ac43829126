package net.valletec.mosquito.math;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless helper reached through INSTANCE. All calls share one static scratch list, so they must
 * not run at the same time.
 */
public final class PathSmoother {

    public static final PathSmoother INSTANCE = new PathSmoother();

    private static final List<Vector2> buffer = new ArrayList<>();

    private PathSmoother() {
        // private
    }

    /** Smooths a polyline.
     *
     * If [points]. size <= 2, result always contains all points.
     * @param points input polyline data points
     * @param tolerance how much simplification to perform. 0 skips the simplification phase
     * @param iterations how many subdivisions are performed; 0 or less skips the subdivision
     * @param out smoothed polyline
     */
    public final void smooth(final List<Vector2> points, final float tolerance, final int iterations, final List<Vector2> out) {
        out.clear();
        buffer.clear();

        // Two or fewer points cannot be simplified or subdivided, so they are copied unchanged.
        if (points.size() <= 2) {
            out.addAll(points);
            return;
        }
        buffer.addAll(points);
        // tolerance is squared because simplify takes a squared distance. Simplification needs a
        // positive tolerance and at least four points.
        if ((tolerance > 0) && (points.size() > 3)) {
            simplify(points, tolerance*tolerance, buffer);
        }

        // subdivide
        if (iterations <= 0) {
            out.addAll(buffer);
        } else if (iterations == 1) {
            subdivide(buffer, out);
        } else {
            // Each pass feeds its output back in, and n points become 2n. For example, 3 points
            // give 6 after one pass and 12 after two.
            for (int i = iterations; i > 0; --i) {
                subdivide(buffer, out);
                buffer.clear();
                buffer.addAll(out);
            }
        }

        // Leaves the shared list empty so it holds no point references between calls.
        buffer.clear();
    }

    /**
     * Performs a very simple simplification.
     * @param points raw data points
     * @param minDistSq squared distance each kept point has to be apart from the previously kept one
     * @param out simplified value
     */
    public final void simplify(final List<Vector2> points, final float minDistSq, final List<Vector2> out) {
        Vector2 v1 = CollectionsKt.first(points);
        Vector2 v2 = null;
        out.clear();
        out.add(v1);
        for (int i = 1, len = points.size(); i < len; ++i) {
            v2 = points.get(i);
            if (Vector2.dst2(v2.x, v2.y, v1.x, v1.y) > minDistSq) {
                out.add(v2);
                v1 = v2;
            }
        }
        // Appends the last input point when it was not the last one kept, so the result ends where
        // the input ends.
        if ((v2 != null) && !Intrinsics.areEqual(v1, v2)) {
            out.add(v2);
        }
    }

    /**
     * Subdivides the polyline
     * @param points input points
     * @param out subdivided polyline
     */
    public final void subdivide(final List<Vector2> points, final List<Vector2> out) {
        out.clear();
        // The first and last points are kept as they are, so the smoothed line keeps its
        // endpoints.
        out.add(CollectionsKt.first(points));

        for (int i = 0, len = points.size()-1; i < len; ++i) {
            final Vector2 p1 = points.get(i);
            final Vector2 p2 = points.get(i + 1);
            // Cuts each segment at one quarter and three quarters. For example, p1 (0,0) and p2
            // (4,0) give q (1,0) and r (3,0).
            final Vector2 q = new Vector2(0.75f * p1.x + 0.25f * p2.x, 0.75f * p1.y + 0.25f * p2.y);
            final Vector2 r = new Vector2(0.25f * p1.x + 0.75f * p2.x, 0.25f * p1.y + 0.75f * p2.y);
            out.add(q);
            out.add(r);
        }

        out.add(CollectionsKt.last(points));
    }
}
