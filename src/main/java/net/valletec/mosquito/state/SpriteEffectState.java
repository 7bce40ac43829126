package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.utils.Pool;

public final class SpriteEffectState implements Component,Pool.Poolable {
    private ParticleEffectPool.PooledEffect effect;

    private float alpha;

    private boolean looping;

    private boolean visible;

    public final ParticleEffectPool.PooledEffect getEffect() {
        return effect;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isLooping() {
        return looping;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final void setEffect(ParticleEffectPool.PooledEffect value) {
        effect = value;
    }

    public final void setAlpha(float value) {
        alpha = value;
    }

    /**
     * The starting alpha is 0.5, and reset restores the same value.
     */
    public SpriteEffectState() {
        alpha = 0.5f;
    }

    /**
     * free() is called on the current effect before the reference is dropped. The effect is null if
     * it was never set, which the check covers.
     */
    public void reset() {
        if (effect != null) {
            effect.free();
        }

        effect = null;
        looping = false;
        visible = false;
        alpha = 0.5f;
    }
}
