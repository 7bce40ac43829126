// Shrunk-name layer: c.a.b.v.a.k.d_2 is libGDX's ChangeListener (a_2 wraps ChangeEvent); changed(...) calls changed(a_2, b_2).
package c.a.b.v.a.k;

import c.a.b.v.a.b_2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public abstract class d_2 extends ChangeListener {
    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        changed(new a_2(event), actor instanceof b_2 ? (b_2) actor : null);
    }

    public abstract void changed(a_2 event, b_2 actor);

    public static final class a_2 {
        private final ChangeEvent event;

        public a_2(ChangeEvent event) {
            this.event = event;
        }
    }
}
