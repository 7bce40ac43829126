// Shrunk-name layer: c.a.b.q.g.i is libGDX's ParticleEffectLoader (a_2 = ParticleEffectParameter).
package c.a.b.q.g;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;

public class i extends ParticleEffectLoader {
    public i(FileHandleResolver resolver) {
        super(resolver);
    }

    public static class a_2 extends ParticleEffectLoader.ParticleEffectParameter {
    }
}
