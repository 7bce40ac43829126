// Shrunk-name layer: c.a.b.g is libGDX's Gdx (a = app, b = graphics, d = input), forwarding at call time.
package c.a.b;

import com.badlogic.gdx.Gdx;

public final class g {
    public static final App a = new App();
    public static final h b = new h();
    public static final i d = new i();

    private g() {
    }

    public static final class App {
        private App() {
        }

        public void d(String tag, String message) {
            Gdx.app.log(tag, message);
        }
    }
}
