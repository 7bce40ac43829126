/*
 * Turns a kill spot or a pickup spot into short-lived world entities through the Ashley engine
 * held by GameWorld. Each public method creates an entity, copies the given position into a fresh
 * Vector2, attaches components through EntityComponentAssembler, and only then adds the entity to
 * the engine. The eight apply methods are thin pairs over spawnZone that choose a texture, a life
 * span from GameConfig and the tag adder, while spawnZone does the shared work. Every GameConfig
 * value is read at spawn time, so the tuning must be set before anything is spawned.
 */
package net.valletec.mosquito.entities;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.dialog.GameWorld;

/**
 * Builds what a kill and a collected item leave behind. Callers pass live positions, so every
 * entity stands at a copy of the one passed.
 */
public final class EntitySpawner {

    public static final EntitySpawner INSTANCE = new EntitySpawner();

    private EntitySpawner() { }

    /**
     * A blood splat, drawn at z 5 under the zones, items and mosquitoes, with no radius.
     * LifetimeSystem removes it after its life span.
     */
    public final void spawnBloodSplat(final Vector2 pos) {
        // Kotlin null check: a null pos throws here, before any entity is created.
        Intrinsics.checkNotNullParameter(pos, "pos");
        Entity entity = GameWorld.companion.getEngine().createEntity();
        Vector2 position = new Vector2(pos.x, pos.y);

        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        EntityComponentAssembler.instance.addPosition(entity, position, 0f, 0);
        EntityComponentAssembler.instance.addSpriteRender(entity, new Sprite(Assets.lookup.getSplatBloodTexture()), 5, net.valletec.mosquito.config.GameConfig.INSTANCE.bloodSize(), position);
        EntityComponentAssembler.instance.addLifeSpan(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.bloodLifeSpan());

        // Added last, so the engine receives the entity with all its components already attached.
        GameWorld.companion.getEngine().addEntity(entity);
    }

    /**
     * A zone resultSize() across, drawn at z 6, whose radius is half that size. It
     * drifts at resultSpeed() from one random point to the next (TargetMovementSystem) until
     * LifetimeSystem removes it. The tag is the one its system looks for: attract BadgeTag
     * (addAttractTag), repel GroupTag (addRepelTag), poison KindTag (addPoisonTag), sticky MarkerTag
     * (addStickyTag). Cans leave their spray, tubes their splat; the two differ in nothing else.
     */
    private void spawnZone(final Vector2 pos, com.badlogic.gdx.graphics.g2d.TextureRegion texture, float lifeSpan, Consumer<Entity> tag) {
        Intrinsics.checkNotNullParameter(pos, "pos");
        Entity entity = GameWorld.companion.getEngine().createEntity();
        // Read once, so the sprite width and the radius come from the same value: a resultSize of
        // 0.6 gives a sprite 0.6 wide and a radius of 0.3.
        float size = net.valletec.mosquito.config.GameConfig.INSTANCE.resultSize();
        Vector2 position = new Vector2(pos.x, pos.y);

        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        // resultSpeed() draws from a list, so each zone gets its own speed.
        EntityComponentAssembler.instance.addSpeed(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.resultSpeed());
        // The first target is the spawn point itself, passed as the same vector as the position.
        EntityComponentAssembler.instance.addTarget(entity, position);
        EntityComponentAssembler.instance.addPosition(entity, position, size / 2, 0);
        EntityComponentAssembler.instance.addSpriteRender(entity, new Sprite(texture), 6, size, position);
        // Attract and poison zones pass their own life spans, while repel and sticky zones both
        // pass resultLifeSpan().
        EntityComponentAssembler.instance.addLifeSpan(entity, lifeSpan);
        // The tag goes on before addEntity, so the engine never holds the zone without its tag.
        tag.accept(entity);

        GameWorld.companion.getEngine().addEntity(entity);
    }

    /**
     * The method reference is bound to EntityComponentAssembler.instance when this call is
     * evaluated, so the tag adder used is the instance that is current at that moment.
     */
    public final void applyAttractCan(final Vector2 pos) {
        spawnZone(pos, Assets.lookup.getSprayAttractsTexture(), net.valletec.mosquito.config.GameConfig.INSTANCE.attractLifeSpan(), EntityComponentAssembler.instance::addAttractTag);
    }

    public final void applyAttractTube(final Vector2 pos) {
        spawnZone(pos, Assets.lookup.getSplatAttractsTexture(), net.valletec.mosquito.config.GameConfig.INSTANCE.attractLifeSpan(), EntityComponentAssembler.instance::addAttractTag);
    }

    public final void applyRepelCan(final Vector2 pos) {
        spawnZone(pos, Assets.lookup.getSprayRepelsTexture(), net.valletec.mosquito.config.GameConfig.INSTANCE.resultLifeSpan(), EntityComponentAssembler.instance::addRepelTag);
    }

    public final void applyRepelTube(final Vector2 pos) {
        spawnZone(pos, Assets.lookup.getSplatRepelsTexture(), net.valletec.mosquito.config.GameConfig.INSTANCE.resultLifeSpan(), EntityComponentAssembler.instance::addRepelTag);
    }

    public final void applyPoisonCan(final Vector2 pos) {
        spawnZone(pos, Assets.lookup.getSprayPoisonsTexture(), net.valletec.mosquito.config.GameConfig.INSTANCE.poisonLifeSpan(), EntityComponentAssembler.instance::addPoisonTag);
    }

    public final void applyPoisonTube(final Vector2 pos) {
        spawnZone(pos, Assets.lookup.getSplatPoisonsTexture(), net.valletec.mosquito.config.GameConfig.INSTANCE.poisonLifeSpan(), EntityComponentAssembler.instance::addPoisonTag);
    }

    public final void applyStickyCan(final Vector2 pos) {
        spawnZone(pos, Assets.lookup.getSpraySticksTexture(), net.valletec.mosquito.config.GameConfig.INSTANCE.resultLifeSpan(), EntityComponentAssembler.instance::addStickyTag);
    }

    public final void applyStickyTube(final Vector2 pos) {
        spawnZone(pos, Assets.lookup.getSplatSticksTexture(), net.valletec.mosquito.config.GameConfig.INSTANCE.resultLifeSpan(), EntityComponentAssembler.instance::addStickyTag);
    }
}
