// Shrunk-name layer: c.a.b.v.a.k.e_2 is libGDX's ClickListener; clicked(InputEvent, x, y) calls clicked(f_2, x, y).
package c.a.b.v.a.k;

import c.a.b.v.a.f_2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class e_2 extends ClickListener {
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        clicked(new f_2(event), x, y);
    }

    public void clicked(f_2 event, float x, float y) {
    }
}
