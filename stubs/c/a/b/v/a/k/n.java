// Shrunk-name layer: c.a.b.v.a.k.n is libGDX's TextureRegionDrawable.
package c.a.b.v.a.k;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class n extends TextureRegionDrawable {
    public n(Texture texture) {
        super(texture);
    }
}
