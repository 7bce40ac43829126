/*
 * Checks Settings on first use in a fresh sandbox: the seven colour and sound values start at
 * their defaults, and each setter writes its own key in the "mosquito" shared preferences. The
 * launcher activity is set up before Settings.INSTANCE is first read, and the test reads that
 * preferences file directly to see what was stored. values() fixes one order for all seven, which
 * the keys array follows.
 */
package net.valletec.mosquito.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import net.valletec.mosquito.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings binds its store on first use, for the life of the process. The extra instrumented package gives this class
 * a sandbox of its own, so that first use is here, as in a freshly installed app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.badlogic.gdx.backends.android", "net.valletec.mosquito.config"})
public class SettingsTest {
    @Test
    public void defaultsUntilSetThenEachValueIsStoredUnderItsOwnKey() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        Settings settings = Settings.INSTANCE;
        // Defaults in values() order: 1 for blade hue, saturation and brightness and for edge hue
        // and brightness, 0 for edge saturation, 0.3 for sfx.
        assertEquals(Arrays.asList(1f, 1f, 1f, 1f, 1f, 0f, 0.3f), values(settings));
        settings.setBladeColorHue(0.1f);
        settings.setBladeColorSaturation(0.2f);
        settings.setBladeColorBrightness(0.3f);
        settings.setEdgeColorHue(0.4f);
        settings.setEdgeColorBrightness(0.5f);
        settings.setEdgeColorSaturation(0.6f);
        settings.setSfx(0.7f);
        SharedPreferences stored = activity.getSharedPreferences("mosquito", Context.MODE_PRIVATE);
        String[] keys = {"bladecolor", "bladecolorsaturation", "bladecolorbrightness", "edgecolor",
                "edgecolorbrightness", "edgecolorsaturation", "sfx"};
        for (int i = 0; i < keys.length; i++) {
            // Key i must hold (i + 1) / 10: for example index 3, "edgecolor", holds 0.4. The
            // default -1 makes a missing key fail, and delta 0 demands the exact float.
            assertEquals(keys[i], (i + 1) / 10f, stored.getFloat(keys[i], -1f), 0);
        }
        assertEquals(Arrays.asList(0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f), values(settings));
    }

    private static List<Float> values(Settings s) {
        return Arrays.asList(s.getBladeColorHue(), s.getBladeColorSaturation(), s.getBladeColorBrightness(),
                s.getEdgeColorHue(), s.getEdgeColorBrightness(), s.getEdgeColorSaturation(), s.getSfx());
    }
}
