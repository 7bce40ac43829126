// Shrunk-name layer: com.badlogic.gdx.utils.v0.c_2 is libGDX's StretchViewport.
package com.badlogic.gdx.utils.v0;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class c_2 extends StretchViewport implements b_2 {
    public c_2(float worldWidth, float worldHeight, Camera camera) {
        super(worldWidth, worldHeight, camera);
    }
}
