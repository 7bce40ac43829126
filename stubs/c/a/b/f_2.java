// Shrunk-name layer: c.a.b.f_2 is libGDX's Game; create()/render() call j()/k().
package c.a.b;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

public abstract class f_2 extends Game {
    @Override
    public final void create() {
        j();
    }

    public abstract void j();

    @Override
    public final void render() {
        k();
    }

    public void k() {
        super.render();
    }

    public void a(Screen screen) {
        setScreen(screen);
    }
}
