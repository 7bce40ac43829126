package net.valletec.mosquito.state;

import c.a.a.a.a_2;

import com.badlogic.gdx.graphics.g2d.k;

/**
 * Not resettable. sprite is also public, so it can change without setSprite.
 */
public final class SpriteHolder implements a_2 {
    public k sprite;

    private int frameIndex;

    public final int getFrameIndex() {
        return frameIndex;
    }

    public final k getSprite() {
        k localSprite = sprite;

        return localSprite;
    }

    public final void setFrameIndex(int value) {
        frameIndex = value;
    }

    public final void setSprite(k value) {
        sprite = value;
    }
}
