package net.valletec.mosquito.state;

import c.a.a.a.a_2;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Not resettable. sprite is also public, so it can change without setSprite.
 */
public final class SpriteHolder implements a_2 {
    public Sprite sprite;

    private int frameIndex;

    public final int getFrameIndex() {
        return frameIndex;
    }

    public final Sprite getSprite() {
        Sprite localSprite = sprite;

        return localSprite;
    }

    public final void setFrameIndex(int value) {
        frameIndex = value;
    }

    public final void setSprite(Sprite value) {
        sprite = value;
    }
}
