/*
 * Maps screen points into a viewport's world space, or carries a point through one viewport's
 * projection into another's world space. Both share one static Vector3 scratch, so calls allocate
 * nothing but must not overlap.
 */
package net.valletec.mosquito.math;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class ViewportConverter {

    public static final ViewportConverter INSTANCE = new ViewportConverter();

    private static final Vector3 temp = new Vector3();

    private ViewportConverter() {
        // private
    }

    public final void toViewport(final float screenX, final float screenY, final Vector2 out, final Viewport viewPort) {
        temp.set(screenX, screenY, 0f);
        viewPort.unproject(temp);
        out.set(temp.x, temp.y);
    }

    public final void convertViewport(final float screenX, final float screenY, final Vector2 out, final Viewport viewPortFrom, final Viewport viewPortTo) {
        temp.set(screenX, screenY, 0f);
        viewPortFrom.project(temp);
        // project gives y from the bottom of the window while unproject expects y from the top, so
        // the y is flipped by the window height in between.
        temp.y = Gdx.graphics.getHeight() - temp.y;
        viewPortTo.unproject(temp);
        out.set(temp.x, temp.y);
    }
}
