// Shrunk-name layer: c.a.b.v.a.f_2 stands for libGDX's InputEvent, a wrapper handed to clicked(f_2, x, y).
package c.a.b.v.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class f_2 {
    private final InputEvent event;

    public f_2(InputEvent event) {
        this.event = event;
    }
}
