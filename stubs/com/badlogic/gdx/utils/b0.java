// Shrunk-name layer: com.badlogic.gdx.utils.b0 is libGDX's Pool (a_2 = Poolable).
package com.badlogic.gdx.utils;

public abstract class b0<T> extends Pool<T> {
    public interface a_2 extends Pool.Poolable {
    }
}
