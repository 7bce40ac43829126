// Shrunk-name layer: com.badlogic.gdx.utils.v0.a_2 is libGDX's ExtendViewport.
package com.badlogic.gdx.utils.v0;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class a_2 extends ExtendViewport implements d_2 {
    public a_2(float minWorldWidth, float minWorldHeight) {
        super(minWorldWidth, minWorldHeight);
    }

    public a_2(float minWorldWidth, float minWorldHeight, Camera camera) {
        super(minWorldWidth, minWorldHeight, camera);
    }
}
