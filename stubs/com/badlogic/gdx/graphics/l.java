// Shrunk-name layer: com.badlogic.gdx.graphics.l is libGDX's Texture (b_2 = TextureFilter).
package com.badlogic.gdx.graphics;

public class l extends Texture {
    public l(Pixmap pixmap) {
        super(pixmap);
    }

    public void s(TextureFilter minFilter, TextureFilter magFilter) {
        setFilter(minFilter, magFilter);
    }

    public void k() {
        bind();
    }

    public static final class b_2 {
        public static final TextureFilter Linear = TextureFilter.Linear;

        private b_2() {
        }
    }
}
