// Shrunk-name layer: c.a.b.v.a.b_2 is libGDX's scene2d Actor.
package c.a.b.v.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class b_2 extends Actor {
}
