// Shrunk-name layer: com.badlogic.gdx.utils.v0.b_2 is libGDX's ScalingViewport.
package com.badlogic.gdx.utils.v0;

public interface b_2 extends d_2 {
}
