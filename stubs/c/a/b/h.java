// Shrunk-name layer: c.a.b.h is libGDX's Graphics, forwarding to Gdx.graphics.
package c.a.b;

import com.badlogic.gdx.Gdx;

public final class h {
    h() {
    }

    public int getWidth() {
        return Gdx.graphics.getWidth();
    }

    public int getHeight() {
        return Gdx.graphics.getHeight();
    }
}
