// Shrunk-name layer: com.badlogic.gdx.graphics.g2d.f_2 is libGDX's ParticleEffect, an interface so a pooled effect can be one too.
package com.badlogic.gdx.graphics.g2d;

public interface f_2 {
    void scaleEffect(float scale);

    void draw(Batch batch, float delta);

    void setPosition(float x, float y);

    boolean isComplete();

    default void M(float scale) {
        scaleEffect(scale);
    }

    default void f(Batch batch, float delta) {
        draw(batch, delta);
    }

    default void O(float x, float y) {
        setPosition(x, y);
    }

    default boolean h() {
        return isComplete();
    }

    static f_2 of(ParticleEffect effect) {
        return new Effect(effect);
    }

    final class Effect extends ParticleEffect implements f_2 {
        Effect(ParticleEffect effect) {
            super(effect);
        }
    }
}
