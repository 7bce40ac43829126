/*
 * A singleton over a libGDX Preferences store named by KEY. It holds hue, saturation and
 * brightness for the blade and edge colours, plus the sfx volume. Each getter returns a fixed
 * default while its key is absent. Each setter writes the value and flushes at once, so it
 * persists without any further call. prefs is fetched during static initialisation, so Gdx.app
 * must already be set when this class is first used.
 */
package net.valletec.mosquito.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Settings {
    public static final Settings INSTANCE = new Settings();

    private static final String KEY = "mosquito";

    private static final String BLADE_COLOR_BRIGHTNESS_KEY = "bladecolorbrightness";
    private static final String EDGE_COLOR_BRIGHTNESS_KEY = "edgecolorbrightness";
    private static final String BLADE_COLOR_HUE_KEY = "bladecolor";
    private static final String EDGE_COLOR_HUE_KEY = "edgecolor";
    private static final String BLADE_COLOR_SATURATION_KEY = "bladecolorsaturation";
    private static final String EDGE_COLOR_SATURATION_KEY = "edgecolorsaturation";

    private static final String SFX_VOLUME_KEY = "sfx";

    /**
     * Read once when the class loads and shared by all the getters and setters.
     */
    private static final Preferences prefs = Gdx.app.getPreferences(KEY);

    private Settings() {}

    public final float getBladeColorBrightness() {
        return prefs.getFloat(BLADE_COLOR_BRIGHTNESS_KEY, 1F);
    }

    public final float getEdgeColorBrightness() {
        return prefs.getFloat(EDGE_COLOR_BRIGHTNESS_KEY, 1F);
    }

    public final float getBladeColorHue() {
        // Both hue getters default to 1 when nothing has been stored.
        return prefs.getFloat(BLADE_COLOR_HUE_KEY, 1F);
    }

    public final float getEdgeColorHue() {
        return prefs.getFloat(EDGE_COLOR_HUE_KEY, 1F);
    }

    public final float getBladeColorSaturation() {
        return prefs.getFloat(BLADE_COLOR_SATURATION_KEY, 1F);
    }

    public final float getEdgeColorSaturation() {
        // The only colour setting that defaults to 0; the blade saturation defaults to 1.
        return prefs.getFloat(EDGE_COLOR_SATURATION_KEY, 0F);
    }

    public final float getSfx() {
        // The volume is 0.3 until setSfx stores another value.
        return prefs.getFloat(SFX_VOLUME_KEY, 0.3F);
    }

    public final void setBladeColorBrightness(float value) {
        prefs.putFloat(BLADE_COLOR_BRIGHTNESS_KEY, value);
        // Flushing after every put writes the store once per call, so a control that calls a
        // setter repeatedly writes each time.
        prefs.flush();
    }

    public final void setEdgeColorBrightness(float value) {
        prefs.putFloat(EDGE_COLOR_BRIGHTNESS_KEY, value);
        prefs.flush();
    }

    public final void setBladeColorHue(float value) {
        prefs.putFloat(BLADE_COLOR_HUE_KEY, value);
        prefs.flush();
    }

    public final void setEdgeColorHue(float value) {
        prefs.putFloat(EDGE_COLOR_HUE_KEY, value);
        prefs.flush();
    }

    public final void setBladeColorSaturation(float value) {
        prefs.putFloat(BLADE_COLOR_SATURATION_KEY, value);
        prefs.flush();
    }

    public final void setEdgeColorSaturation(float value) {
        prefs.putFloat(EDGE_COLOR_SATURATION_KEY, value);
        prefs.flush();
    }

    public final void setSfx(float value) {
        prefs.putFloat(SFX_VOLUME_KEY, value);
        prefs.flush();
    }
}
