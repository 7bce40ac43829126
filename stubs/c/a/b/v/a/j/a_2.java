// Shrunk-name layer: c.a.b.v.a.j.a_2 is libGDX's Actions (d = fadeOut, e = fadeIn).
package c.a.b.v.a.j;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public final class a_2 {
    private a_2() {
    }

    public static AlphaAction d(float duration) {
        return Actions.fadeOut(duration);
    }

    public static AlphaAction e(float duration) {
        return Actions.fadeIn(duration);
    }
}
