// Shrunk-name layer: com.badlogic.gdx.utils.v0.d_2 is libGDX's Viewport, an interface so a layer viewport is also a real one.
package com.badlogic.gdx.utils.v0;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.Viewport;

public interface d_2 {
    void apply();

    void update(int screenWidth, int screenHeight);

    void update(int screenWidth, int screenHeight, boolean centerCamera);

    float getWorldWidth();

    float getWorldHeight();

    Vector3 project(Vector3 worldCoords);

    Vector3 unproject(Vector3 screenCoords);

    default void a() {
        apply();
    }

    default void r(int screenWidth, int screenHeight) {
        update(screenWidth, screenHeight);
    }

    default void s(int screenWidth, int screenHeight, boolean centerCamera) {
        update(screenWidth, screenHeight, centerCamera);
    }

    default float j() {
        return getWorldWidth();
    }

    default float i() {
        return getWorldHeight();
    }

    default Vector3 l(Vector3 worldCoords) {
        return project(worldCoords);
    }

    default Vector3 q(Vector3 screenCoords) {
        return unproject(screenCoords);
    }

    default Viewport viewport() {
        return (Viewport) this;
    }
}
