package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.graphics.g2d.k;

/**
 * Not resettable. sprite is also public, so it can change without setSprite.
 */
public final class SpriteHolder implements Component {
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
