// Shrunk-name layer: com.badlogic.gdx.graphics.g2d.g is libGDX's ParticleEffectPool (a_2 = PooledEffect, Q = free).
package com.badlogic.gdx.graphics.g2d;

public class g extends ParticleEffectPool {
    private final ParticleEffect prototype;

    public g(f_2 effect, int initialCapacity, int max) {
        super((ParticleEffect) effect, initialCapacity, max);
        prototype = (ParticleEffect) effect;
    }

    @Override
    protected a_2 newObject() {
        a_2 effect = new a_2(prototype);
        effect.start();
        return effect;
    }

    public class a_2 extends PooledEffect implements f_2 {
        a_2(ParticleEffect effect) {
            super(effect);
        }

        public void Q() {
            free();
        }
    }
}
