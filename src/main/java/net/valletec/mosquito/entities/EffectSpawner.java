/*
 * Places one-shot particle effects in the game world. Each public method gets a pooled effect of
 * one type from the particle manager and passes it, with the position, to spawnEffect(). That
 * method builds an entity with a position and an effect state and adds it to the engine. It
 * returns the entity, but both callers ignore it.
 */
package net.valletec.mosquito.entities;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;

import kotlin.jvm.internal.Intrinsics;

import net.valletec.mosquito.assets.PartyEffects;
import net.valletec.mosquito.customize.GameScreen;
import net.valletec.mosquito.dialog.GameWorld;

public final class EffectSpawner {

    public static final EffectSpawner INSTANCE = new EffectSpawner();

    private EffectSpawner() { }

    /**
     * The position is handed to both assembler calls, and each copies or reads its x and y, so the
     * caller's Vector2 is not kept.
     */
    private Entity spawnEffect(final Vector2 position, final ParticleEffectPool.PooledEffect effect) {
        Entity entity = GameWorld.companion.getEngine().createEntity();
        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        // Zero radius and angle.
        EntityComponentAssembler.instance.addPosition(entity, position, 0f, 0); // Generic positioning
        // The effect is always attached hidden.
        EntityComponentAssembler.instance.addEffect(entity, effect, position, false); // Effect specific setup

        // Both components are attached before addEntity(), so the entity enters the engine already
        // carrying them.
        GameWorld.companion.getEngine().addEntity(entity);
        return entity;
    }

    public final void spawnElectricEffect(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnEffect(position, GameScreen.companion.getParticleEffectManager().obtainEffect(PartyEffects.companion.getTypeElectric()));
    }

    public final void spawnExplosionEffect(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnEffect(position, GameScreen.companion.getParticleEffectManager().obtainEffect(PartyEffects.companion.getTypeExplosion()));
    }
}
