/*
 * Keeps particle effect prototypes and one ParticleEffectPool per integer type key, so effects are
 * handed out by type. addEffect or addEffectWithRange must run for a type before obtainEffect asks
 * for it. The three static type values are the keys 0, 1 and 2, and they can also be read through
 * companion.
 */
package net.valletec.mosquito.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.utils.IntMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PartyEffects {

    /**
     * Both maps use the same keys, and registering a type again overwrites its entry in each map.
     */
    private final IntMap<ParticleEffect> prototypes = new IntMap();
    private final IntMap<ParticleEffectPool> effectPool = new IntMap();
    private static final int typeExplosion;
    private static final int typeElectric;
    private static final int typeNoise;

    public final void addEffect(int type, ParticleEffect prototype, float scale) {
        Intrinsics.checkNotNullParameter(prototype, "party");
        // Defaults: the pool starts with capacity 5 and keeps up to 20 freed effects.
        addEffectWithRange(type, prototype, scale, 5, 20);
    }

    /**
     * The prototype is scaled before it is stored, so the pool built from it on the next line sees the
     * scaled prototype.
     */
    public final void addEffectWithRange(int type, ParticleEffect prototype, float scale, int min, int max) {
        Intrinsics.checkNotNullParameter(prototype, "party");
        prototype.scaleEffect(scale);
        this.prototypes.put(type, prototype);
        this.effectPool.put(type, new ParticleEffectPool(prototype, min, max));
    }

    public final ParticleEffectPool.PooledEffect obtainEffect(int type) {
        // IntMap.get returns null for a type that was never registered, so obtain then throws
        // NullPointerException.
        ParticleEffectPool.PooledEffect obj = this.effectPool.get(type).obtain();
        Intrinsics.checkNotNullExpressionValue(obj, "partyEffectPool[type].obtain()");
        return obj;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTypeElectric() {
            return PartyEffects.getTypeElectric();
        }

        public final int getTypeExplosion() {
            return PartyEffects.getTypeExplosion();
        }

        public final int getTypeNoise() {
            return PartyEffects.getTypeNoise();
        }
    }

    public static final int getTypeElectric() {
        return typeElectric;
    }

    public static final int getTypeExplosion() {
        return typeExplosion;
    }

    public static final int getTypeNoise() {
        return typeNoise;
    }

    static {
        typeExplosion = 0;
        typeElectric = 1;
        typeNoise = 2;
        companion = new Companion(null);
    }

    public static final Companion companion;
}
