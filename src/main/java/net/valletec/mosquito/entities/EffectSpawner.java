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

    private Entity spawnEffect(final Vector2 position, final ParticleEffectPool.PooledEffect effect) {
        Entity entity = GameWorld.companion.getEngine().createEntity();
        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        // Zero radius and angle.
        EntityComponentAssembler.instance.addPosition(entity, position, 0f, 0); // Generic positioning
        // Mask 8 makes addEffect$default pass enabled as false, so the effect is always attached
        // hidden. The false argument alone would give the same result.
        EntityComponentAssembler.addEffect$default(EntityComponentAssembler.instance, entity, effect, position, false, 8, null); // Effect specific setup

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
