/*
 * Checks ViewportConverter's mappings between a game ExtendViewport and a text StretchViewport,
 * both updated for a 1600 × 960 screen. Gdx.graphics and Gdx.gl are replaced by reflection proxies
 * so the viewports can be updated without a device or GL context.
 */
package net.valletec.mosquito.math;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;

/** The game's two viewports as GameWorld makes them (world 8 x 4.8, text 800 x 480) on a 1600 x 960 screen. */
public class ViewportConverterTest {
    private final ExtendViewport game = new ExtendViewport(8f, 4.8f, new com.badlogic.gdx.graphics.OrthographicCamera());
    private final StretchViewport text = new StretchViewport(800f, 480f, new com.badlogic.gdx.graphics.OrthographicCamera());
    private final Vector2 out = new Vector2();

    @Before
    public void screen() {
        // Loads libGDX's native library before any viewport math runs.
        GdxNativesLoader.load();
        // The proxy answers any method ending in Width with 1600, any ending in Height with 960,
        // and null otherwise.
        Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class[]{Graphics.class},
                (p, m, a) -> m.getName().endsWith("Width") ? 1600 : m.getName().endsWith("Height") ? 960 : null);
        Gdx.gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (p, m, a) -> null);
        game.update(1600, 960, true);
        text.update(1600, 960, true);
    }

    @Test
    public void touchBecomesWorldPoint() {
        // Screen (400, 240) with y down: 1600 / 8 = 200 px per unit, so x = 2, and y = (960 - 240)
        // / 200 = 3.6.
        ViewportConverter.INSTANCE.toViewport(400, 240, out, game);
        assertEquals(2f, out.x, 1e-4f);
        assertEquals(3.6f, out.y, 1e-4f);
    }

    @Test
    public void worldPointKeepsItsPlaceInTheTextViewport() {
        // World (1, 1) lies 200 px from the screen's bottom left; at 1600 / 800 = 2 px per text
        // unit that is (100, 100).
        ViewportConverter.INSTANCE.convertViewport(1f, 1f, out, game, text);
        assertEquals(100f, out.x, 1e-3f);
        assertEquals(100f, out.y, 1e-3f);
    }
}
