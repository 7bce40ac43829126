// Shrunk-name layer: com.badlogic.gdx.graphics.a_2 is libGDX's Camera (f = combined), on OrthographicCamera since every one is an i.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class a_2 extends OrthographicCamera {
    public final Matrix4 f = combined;
}
