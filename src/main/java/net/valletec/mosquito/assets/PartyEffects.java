package net.valletec.mosquito.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.utils.IntMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a particle prototype and an effect pool for each int type key; both maps use the same
 * keys.
 */
public final class PartyEffects {

    private final IntMap<ParticleEffect> parties = new IntMap();
    private final IntMap<ParticleEffectPool> effectPool = new IntMap();
    private static final int typeNone;
    private static final int typeSlow;
    private static final int typeFast;

    /**
     * Uses the default range of 5 to 20 for min and max.
     */
    public final void addEffect(int type, ParticleEffect party, float scale) {
        Intrinsics.checkNotNullParameter(party, "party");
        addEffectWithRange(type, party, scale, 5, 20);
    }

    /**
     * The party is scaled before it is stored, so the pool built from it on the next line sees the
     * scaled prototype.
     */
    public final void addEffectWithRange(int type, ParticleEffect party, float scale, int min, int max) {
        Intrinsics.checkNotNullParameter(party, "party");
        party.scaleEffect(scale);
        this.parties.put(type, party);
        this.effectPool.put(type, new ParticleEffectPool(party, min, max));
    }

    /**
     * The type must be a key that was passed to addEffectWithRange.
     */
    public final ParticleEffectPool.PooledEffect obtainEffect(int type) {
        Object obj = this.effectPool.get(type).obtain();
        Intrinsics.checkNotNullExpressionValue(obj, "partyEffectPool[type].obtain()");
        return (ParticleEffectPool.PooledEffect) obj;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getTypeSlow() {
            return PartyEffects.getTypeSlow();
        }

        public final int getTypeNone() {
            return PartyEffects.getTypeNone();
        }

        public final int getTypeFast() {
            return PartyEffects.getTypeFast();
        }
    }

    public static final int getTypeSlow() {
        return typeSlow;
    }

    public static final int getTypeNone() {
        return typeNone;
    }

    public static final int getTypeFast() {
        return typeFast;
    }

    static {
        // These three values are the type keys used by callers.
        typeNone = 0;
        typeSlow = 1;
        typeFast = 2;
        companion = new Companion(null);
    }

    public static final Companion companion;
}
