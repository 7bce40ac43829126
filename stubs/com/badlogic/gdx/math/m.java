// Shrunk-name layer: com.badlogic.gdx.math.m is libGDX's Vector2.
package com.badlogic.gdx.math;

public class m extends Vector2 {
    public m() {
    }

    public m(float x, float y) {
        super(x, y);
    }

    public m k(float x, float y) {
        set(x, y);
        return this;
    }

    public m l(Vector2 v) {
        set(v);
        return this;
    }

    public m n(Vector2 v) {
        sub(v);
        return this;
    }

    public m b(Vector2 v) {
        add(v);
        return this;
    }

    public m j(float scalar) {
        scl(scalar);
        return this;
    }

    public m i() {
        nor();
        return this;
    }

    public float h() {
        return len();
    }

    public static float d(float x1, float y1, float x2, float y2) {
        return dst(x1, y1, x2, y2);
    }
}
