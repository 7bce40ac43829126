// Shrunk-name layer: c.a.b.i is libGDX's Input, forwarding to Gdx.input.
package c.a.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public final class i {
    i() {
    }

    public void e(int key, boolean catchKey) {
        Gdx.input.setCatchKey(key, catchKey);
    }

    public boolean i(int key) {
        return Gdx.input.isKeyJustPressed(key);
    }

    public void b(InputProcessor processor) {
        Gdx.input.setInputProcessor(processor);
    }
}
