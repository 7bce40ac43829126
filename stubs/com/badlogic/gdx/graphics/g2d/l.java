// Shrunk-name layer: com.badlogic.gdx.graphics.g2d.l is libGDX's SpriteBatch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class l extends SpriteBatch {
    public void H(Matrix4 projection) {
        setProjectionMatrix(projection);
    }

    public void A() {
        begin();
    }

    public void e() {
        end();
    }
}
