// Shrunk-name layer: com.badlogic.gdx.utils.o is libGDX's IntMap (j = put).
package com.badlogic.gdx.utils;

public class o<V> extends IntMap<V> {
    public V j(int key, V value) {
        return put(key, value);
    }
}
