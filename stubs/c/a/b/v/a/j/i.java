// Shrunk-name layer: c.a.b.v.a.j.i is libGDX's SequenceAction.
package c.a.b.v.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class i extends SequenceAction {
    public i(Action first, Action second) {
        super(first, second);
    }
}
