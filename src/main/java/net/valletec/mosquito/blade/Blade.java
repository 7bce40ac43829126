/*
 * Turns touch input into a textured blade trail. Each update, a touched screen position is
 * converted to viewport coordinates and added to a newest-first, size-capped list of points. Those
 * points are smoothed into the trail, and the BladeMesh is rebuilt from the trail. A new touch or
 * a disabled blade clears both lists. render then enables alpha blending, binds the gradient
 * texture and draws whatever mesh the last update built.
 */
package net.valletec.mosquito.blade;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

import net.valletec.mosquito.math.GradientTextures;
import net.valletec.mosquito.math.PathSmoother;
import net.valletec.mosquito.math.ViewportConverter;

public final class Blade implements Disposable {

    /**
     * Built by setColors from the edge and blade colours; the previous texture is disposed when it
     * is replaced and again in dispose.
     */
    private Texture bladeTexture;

    /**
     * Receives the x and y, in viewport coordinates, of each point that addPoint accepts.
     */
    public Function2<? super Float, ? super Float, Unit> onSlash;

    private final Camera camera;
    private final Viewport viewport;

    /**
     * Raw touch points, newest first; after each accepted add the list holds at most maxPoints
     * entries.
     */
    private final List<Vector2> points = new ArrayList<>();
    /**
     * Output of PathSmoother and the only input to mesh.build, rebuilt from points on every
     * touched frame.
     */
    private final List<Vector2> trail = new ArrayList<>();
    private final Vector2 tmpVector = new Vector2();

    /**
     * The min segment length of the blade.
     */
    private final float minSegment = 0.02F;
    /**
     * Upper bound of the accepted jump: a point 12 units from the newest one is dropped and fires
     * no callback.
     */
    private final float maxSegment = 10F;
    private int subdivisions = 2;

    private float smoothTolerance = 0.35F;
    private float trailWidth = 0.30F;

    /**
     * When an 11th point is accepted, the oldest one is removed, so the size returns to 10.
     */
    private int maxPoints = 10;

    private final BladeMesh mesh = new BladeMesh();

    private boolean enabled = true;

    /**
     * Starts true, so the first update builds the mesh from an empty trail, which leaves it with
     * no vertices.
     */
    private boolean dirty = true;

    public Blade(Color edgeColor, Color bladeColor, Camera camera, Viewport viewport) {
        this.camera = camera;
        this.viewport = viewport;
        // The width of 0.3 passed here overwrites trailWidth.
        setColors(edgeColor, bladeColor, 0.5F, 0.3F);
    }

    /**
     * points is newest-first. The first point is added without a callback. Later points need a
     * distance in [0.02, 10] from CollectionsKt.first(points), and each accepted one invokes callback, so
     * setOnSlash must be called before touches arrive.
     */
    private void addPoint(Vector2 point, Function2<? super Float, ? super Float, Unit> callback) {
        if (points.isEmpty()) {
            points.add(point);
            return;
        }
        tmpVector.set(point);
        tmpVector.sub(CollectionsKt.first(points));
        float len = tmpVector.len();
        if (len >= minSegment && len <= maxSegment) {
            points.add(0, point);
            callback.invoke(point.x, point.y);

            if (points.size() > maxPoints) {
                points.remove(points.size() - 1);
            }
        }
    }

    public final void setOnSlash(Function2<? super Float, ? super Float, Unit> callback) {
        this.onSlash = callback;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void setColors(Color edgeColor, Color bladeColor, float edgeFraction, float width) {
        trailWidth = width;
        if (bladeTexture != null) {
            bladeTexture.dispose();
        }
        // A null texture is tolerated here and in render, which then draws the mesh without
        // binding a texture.
        bladeTexture = GradientTextures.INSTANCE.createBladeTexture(edgeColor, bladeColor, edgeFraction);
        if (bladeTexture != null) {
            bladeTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
    }

    @Override
    public void dispose() {
        if (bladeTexture != null) {
            bladeTexture.dispose();
        }
        mesh.dispose();
    }

    public final void update() {
        if (!enabled) {
            points.clear();
            trail.clear();
        }

        // A fresh touch starts a new stroke, so it is never joined to the previous one.
        if (Gdx.app.getInput().justTouched()) {
            points.clear();
            trail.clear();
        }
        if (Gdx.app.getInput().isTouched()) {
            ViewportConverter.INSTANCE.toViewport(
                Gdx.input.getX(),
                Gdx.input.getY(),
                tmpVector,
                viewport
            );
            // The copy is needed because points stores the vector itself, while addPoint reuses
            // tmpVector as scratch for the distance and would alter a stored point.
            Vector2 p = tmpVector.cpy();
            addPoint(p, onSlash);
            PathSmoother.INSTANCE.smooth(points, smoothTolerance, subdivisions, trail);
            dirty = true;
        }
        // Frames without a touch keep the existing mesh instead of rebuilding it.
        if (!dirty) {
            return;
        }
        dirty = false;
        mesh.build(trail, trailWidth);
    }

    public final void render() {
        Gdx.gl.glEnable(GL30.GL_BLEND);
        // Standard alpha blending, so the texture's alpha controls how much of what is already
        // drawn shows through the trail.
        Gdx.gl.glBlendFunc(GL30.GL_SRC_ALPHA, GL30.GL_ONE_MINUS_SRC_ALPHA);
        if (bladeTexture != null) {
            bladeTexture.bind();
        }
        mesh.render(camera);
    }
}
