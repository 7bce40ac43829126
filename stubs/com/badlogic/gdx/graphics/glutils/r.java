// Shrunk-name layer: com.badlogic.gdx.graphics.glutils.r is libGDX's ShapeRenderer (a_2 = ShapeType).
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class r extends ShapeRenderer {
    public void H(Matrix4 projection) {
        setProjectionMatrix(projection);
    }

    public void f(ShapeType type) {
        begin(type);
    }

    public void e() {
        end();
    }

    public void h(float x, float y, float radius) {
        circle(x, y, radius);
    }

    public void l(float x, float y, float radius, int segments) {
        circle(x, y, radius, segments);
    }

    public static final class a_2 {
        public static final ShapeType Line = ShapeType.Line;
        public static final ShapeType Filled = ShapeType.Filled;

        private a_2() {
        }
    }
}
