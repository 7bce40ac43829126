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
     * With a sprite, the blast is drawn at z 9 with an offset of radius/2 and an unlocked flag.
     * Without one it gets no sprite, a locked flag and an offset of radius/2 minus boundingRadiusReduction().
     * For example, radius 40 gives 20 - boundingRadiusReduction().
     */
    private Entity spawnExplosion(final Vector2 position, float radius, Sprite hand) {
        Entity entity = GameWorld.companion.getEngine().createEntity();
        if (hand != null) {
            Intrinsics.checkNotNullExpressionValue(entity, "entity");
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addSpriteRender(entity, hand, 9, radius, position);
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addPositionWithValue(entity, position, radius/2, 0);
            net.valletec.mosquito.entities.EntityComponentAssembler.instance.addFlags(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.hitOffset(), false);
        } else {
            Intrinsics.checkNotNullExpressionValue(entity, "entity");
            EntityComponentAssembler.instance.addFlags(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.hitOffset(), true);
            EntityComponentAssembler.instance.addPositionWithValue(entity, position, radius/2 - net.valletec.mosquito.config.GameConfig.INSTANCE.boundingRadiusReduction(), 0);
        }

        // Both paths take this radius from hitLifeSpan(), so the radius argument only affects the
        // sprite size and the offset.
        EntityComponentAssembler.instance.addRadius(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.hitLifeSpan());

        GameWorld.companion.getEngine().addEntity(entity);
        return entity;
    }

    public final void spawnTapBlast(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnExplosion(position, net.valletec.mosquito.config.GameConfig.INSTANCE.bazookaHitSize(), null);
    }

    public final void spawnRoamBlast(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnExplosion(position, net.valletec.mosquito.config.GameConfig.INSTANCE.pangaHitSize(), null);
    }

    public final void spawnHandBlast(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        // A new sprite object is built on every call.
        spawnExplosion(position, net.valletec.mosquito.config.GameConfig.INSTANCE.handHitSize(), new Sprite(net.valletec.mosquito.assets.Assets.lookup.getHandTexture()));
    }

    public final void spawnSwatBlast(final Vector2 position) {
        Intrinsics.checkNotNullParameter(position, "pos");
        spawnExplosion(position, net.valletec.mosquito.config.GameConfig.INSTANCE.racketHitSize(), null);
    }
}
