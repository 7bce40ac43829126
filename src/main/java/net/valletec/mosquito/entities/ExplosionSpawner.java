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
     * Without one it gets no sprite, is removed after resolving and has a radius of size/2 minus boundingRadiusReduction().
     * For example, size 40 gives 20 - boundingRadiusReduction().
     */
    private Entity spawnHit(final Vector2 position, float size, Sprite sprite) {
        Entity entity = GameWorld.companion.getEngine().createEntity();
        if (sprite != null) {
            Intrinsics.checkNotNullExpressionValue(entity, "entity");
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addSpriteRender(entity, sprite, 9, size, position);
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addPosition(entity, position, size/2, 0);
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addHit(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.hitOffset(), false);
        } else {
            Intrinsics.checkNotNullExpressionValue(entity, "entity");
            EntityComponentAssembler.instance.addHit(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.hitOffset(), true);
            EntityComponentAssembler.instance.addPosition(entity, position, size/2 - net.valletec.mosquito.config.GameConfig.INSTANCE.boundingRadiusReduction(), 0);
        }

        // Both paths take this life span from hitLifeSpan(), so the size argument only affects the
        // sprite size and the radius.
        EntityComponentAssembler.instance.addLifeSpan(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.hitLifeSpan());

        GameWorld.companion.getEngine().addEntity(entity);
        return entity;
    }

    public final void spawnBazookaHit(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnHit(position, net.valletec.mosquito.config.GameConfig.INSTANCE.bazookaHitSize(), null);
    }

    public final void spawnPangaHit(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnHit(position, net.valletec.mosquito.config.GameConfig.INSTANCE.pangaHitSize(), null);
    }

    public final void spawnHandHit(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        // A new sprite object is built on every call.
        spawnHit(position, net.valletec.mosquito.config.GameConfig.INSTANCE.handHitSize(), new Sprite(net.valletec.mosquito.assets.Assets.lookup.getHandTexture()));
    }

    public final void spawnRacketHit(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnHit(position, net.valletec.mosquito.config.GameConfig.INSTANCE.racketHitSize(), null);
    }
}
