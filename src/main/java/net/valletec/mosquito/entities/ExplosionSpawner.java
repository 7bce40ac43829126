package net.valletec.mosquito.entities;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import kotlin.jvm.internal.Intrinsics;

import net.valletec.mosquito.dialog.GameWorld;

public final class ExplosionSpawner {

    public static final ExplosionSpawner INSTANCE = new ExplosionSpawner();

    private ExplosionSpawner() { }

    /**
     * With a sprite, the hit is drawn at z 9 with a radius of size/2 and stays after resolving.
     * Without one it gets no sprite, is removed after resolving and has a radius of size/2 minus dropChance().
     * For example, size 40 gives 20 - dropChance().
     */
    private Entity spawnHit(final Vector2 position, float size, Sprite sprite) {
        Entity entity = GameWorld.companion.getEngine().createEntity();
        if (sprite != null) {
            Intrinsics.checkNotNullExpressionValue(entity, "entity");
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addSpriteRender(entity, sprite, 9, size, position);
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addPosition(entity, position, size/2, 0);
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addHit(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.flashDuration(), false);
        } else {
            Intrinsics.checkNotNullExpressionValue(entity, "entity");
            EntityComponentAssembler.instance.addHit(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.flashDuration(), true);
            EntityComponentAssembler.instance.addPosition(entity, position, size/2 - net.valletec.mosquito.config.GameConfig.INSTANCE.dropChance(), 0);
        }

        // Both paths take this life span from shieldTime(), so the size argument only affects the
        // sprite size and the radius.
        EntityComponentAssembler.instance.addLifeSpan(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.shieldTime());

        GameWorld.companion.getEngine().addEntity(entity);
        return entity;
    }

    public final void spawnBazookaHit(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnHit(position, net.valletec.mosquito.config.GameConfig.INSTANCE.tapRadius(), null);
    }

    public final void spawnPangaHit(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnHit(position, net.valletec.mosquito.config.GameConfig.INSTANCE.roamRadius(), null);
    }

    public final void spawnHandHit(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        // A new sprite object is built on every call.
        spawnHit(position, net.valletec.mosquito.config.GameConfig.INSTANCE.shakeStrength(), new Sprite(net.valletec.mosquito.assets.Assets.lookup.getHandTexture()));
    }

    public final void spawnRacketHit(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnHit(position, net.valletec.mosquito.config.GameConfig.INSTANCE.swatSpeed(), null);
    }
}
