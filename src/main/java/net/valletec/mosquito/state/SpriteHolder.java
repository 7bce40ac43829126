/*
 * Component pairing a Sprite with an integer z index. It has no reset, so both values stay until
 * set again.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.graphics.g2d.Sprite;

public final class SpriteHolder implements Component {
    /**
     * Public, so code can read or replace it directly as well as through getSprite and setSprite.
     */
    public Sprite sprite;

    private int zIndex;

    public final int getZIndex() {
        return zIndex;
    }

    public final Sprite getSprite() {
        return sprite;
    }

    public final void setZIndex(int value) {
        zIndex = value;
    }

    public final void setSprite(Sprite value) {
        sprite = value;
    }
}
