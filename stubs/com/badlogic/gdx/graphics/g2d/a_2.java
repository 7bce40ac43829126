// Shrunk-name layer: com.badlogic.gdx.graphics.g2d.a_2 is libGDX's Animation.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class a_2<T> extends Animation<T> {
    public a_2(float frameDuration, Array<? extends T> keyFrames) {
        super(frameDuration, keyFrames);
    }
}
