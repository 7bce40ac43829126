/*
 * Clears the GL colour buffer to opaque black through Gdx.gl; depth and stencil buffers are not
 * cleared.
 */
package net.valletec.mosquito.math;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;

public final class ScreenClearer {

    public static final ScreenClearer INSTANCE = new ScreenClearer();

    private static final Color clearColor = Color.BLACK;

    private ScreenClearer() {
        // private
    }

    public final void clearScreen() {
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
}
