// Shrunk-name layer: com.badlogic.gdx.graphics.i is libGDX's OrthographicCamera (c = update).
package com.badlogic.gdx.graphics;

public class i extends a_2 {
    public void c() {
        update();
    }
}
