// Shrunk-name layer: c.a.b.v.a.h is libGDX's scene2d Stage, built on a layer viewport.
package c.a.b.v.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.v0.d_2;

public class h extends Stage {
    public h(d_2 viewport) {
        super(viewport.viewport());
    }

    public void J(Actor actor) {
        addActor(actor);
    }

    public void l0(boolean debugAll) {
        setDebugAll(debugAll);
    }

    public void I(float delta) {
        act(delta);
    }

    public void T() {
        draw();
    }

    public d_2 e0() {
        return (d_2) getViewport();
    }

    public float f0() {
        return getWidth();
    }

    public float a0() {
        return getHeight();
    }
}
