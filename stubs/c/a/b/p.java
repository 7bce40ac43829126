// Shrunk-name layer: c.a.b.p is libGDX's ScreenAdapter; show/render/resize/pause/dispose call a1/b1/i/e/a.
package c.a.b;

import com.badlogic.gdx.ScreenAdapter;

public class p extends ScreenAdapter {
    @Override
    public final void show() {
        a1();
    }

    @Override
    public final void render(float delta) {
        b1(delta);
    }

    @Override
    public final void resize(int width, int height) {
        i(width, height);
    }

    @Override
    public final void pause() {
        e();
    }

    @Override
    public final void dispose() {
        a();
    }

    public void a1() {
    }

    public void b1(float delta) {
    }

    public void i(int width, int height) {
    }

    public void e() {
    }

    public void a() {
    }
}
