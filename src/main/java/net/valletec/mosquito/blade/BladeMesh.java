/*
 * Builds triangle-strip vertices for a trail from an ordered point list and draws them with an
 * immediate-mode renderer. build clears the old vertices and, for two or more points, calls
 * buildSide twice, with direction 1 and then -1. Both sides are appended to the same positions and
 * uvs lists. breakIndex marks where the first side ends, so render can close one strip and open
 * another there. Each interior point adds an offset vertex with u=0 and a centre vertex with u=1.
 */
package net.valletec.mosquito.blade;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class BladeMesh {
    /**
     * At 0 or below, each side ends exactly on the last point; a positive value would push the end
     * past it by that multiple of the final segment.
     */
    private float endExtension;
    /**
     * The vertex count of the first side, which is also the index of the second side's first
     * vertex.
     */
    private int breakIndex;
    /**
     * Parallel to positions: entry i is the texture coordinate of vertex i.
     */
    private final List<Vector2> uvs = new ArrayList<>();
    private final List<Vector2> positions = new ArrayList<>();
    private final Vector2 tmpVector = new Vector2();

    private final Color color = Objects.requireNonNull(Color.WHITE);

    /**
     * Set up with no normals, per-vertex colours and one texture-coordinate set.
     */
    private final ImmediateModeRenderer20 renderer = new ImmediateModeRenderer20(false, true, 1);

    /**
     * The first vertex is placed at first + (first - second) * 50; with first (0,0) and second
     * (0.1,0) it lands at (-5,0).
     */
    private float startExtension = 50F;

    public final void build(List<Vector2> points, float side) {
        positions.clear();
        uvs.clear();

        // With fewer than two points both lists stay empty, and render draws nothing.
        if (points.size() < 2) {
            return;
        }

        breakIndex = buildSide(points, 1, side);
        buildSide(points, -1, side);
    }

    private int buildSide(List<Vector2> points, int direction, float side) {
        // Recorded so the return value counts only the vertices added by this call.
        int initSize = positions.size();

        if (startExtension <= 0F) {
            positions.add(CollectionsKt.first(points));
        } else {
            Vector2 p = CollectionsKt.first(points);
            Vector2 n = points.get(1);
            tmpVector.set(p);
            tmpVector.sub(n);
            tmpVector.scl(startExtension);
            positions.add(new Vector2(p.x + tmpVector.x, p.y + tmpVector.y));
        }
        uvs.add(new Vector2(0F, 0F));

        int last = points.size() - 1;
        // Only interior points get offset vertices, so n points give 2n - 2 vertices per side; for
        // example, 4 points give 6.
        for (int i = 1; i < last; i++) {
            Vector2 p = points.get(i);
            Vector2 n = points.get(i + 1);
            tmpVector.set(p);
            tmpVector.sub(n);
            // After normalising, the offset depends only on w and not on the segment length; a
            // zero-length segment stays zero, so it gets no offset.
            tmpVector.nor();

            // perpendicular to the segment, scaled so the blade narrows towards its tail
            tmpVector.set(-tmpVector.y, tmpVector.x);

            // With 5 points, i=1 gives 0.8 * side and i=3 gives 0.4 * side. The float cast keeps i
            // / size from truncating to 0, which would give every point the full width.
            float w = (1F - (float) i / points.size()) * side;
            tmpVector.scl(w / 2F);

            // direction = 1 builds one side of the blade, -1 the other
            tmpVector.scl(direction);

            positions.add(new Vector2(p.x + tmpVector.x, p.y + tmpVector.y));
            uvs.add(new Vector2(0F, 0F));

            positions.add(new Vector2(p.x, p.y));
            uvs.add(new Vector2(1F, 0F));
        }

        if (endExtension <= 0F) {
            positions.add(CollectionsKt.last(points));
        } else {
            Vector2 p = points.get(points.size() - 2);
            Vector2 n = points.get(points.size() - 1);
            tmpVector.set(n);
            tmpVector.sub(p);
            tmpVector.scl(endExtension);
            positions.add(new Vector2(n.x + tmpVector.x, n.y + tmpVector.y));
        }
        uvs.add(new Vector2(0F, 0F));

        return positions.size() - initSize;
    }

    public final void dispose() {
        renderer.dispose();
    }

    public final void render(Camera camera) {
        if (positions.isEmpty()) {
            return;
        }

        renderer.begin(camera.combined, GL20.GL_TRIANGLE_STRIP);
        int size = positions.size();
        for (int i = 0; i < size; i++) {
            // Restarting the strip here keeps the last vertex of one side from being joined by
            // triangles to the first vertex of the other.
            if (i == breakIndex) {
                renderer.end();
                renderer.begin(camera.combined, GL20.GL_TRIANGLE_STRIP);
            }

            Vector2 v = positions.get(i);
            Vector2 uv = uvs.get(i);
            renderer.color(color.r, color.g, color.b, color.a);
            // Only u is used, so the texture is sampled as a gradient across the blade's width.
            renderer.texCoord(uv.x, 0F);
            renderer.vertex(v.x, v.y, 0F);
        }

        renderer.end();
    }
}
