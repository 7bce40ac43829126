package net.valletec.mosquito.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.m;

import kotlin.e0.d.l;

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
    public final void spawnTimed(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = GameWorld.companion.getEngine().x();
        m position = new m(pos.x, pos.y);

        l.d(entity, "entity");
        EntityComponentAssembler.instance.addPositionWithValue(entity, position, 0f, 0);
        EntityComponentAssembler.instance.addSpriteRender(entity, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSplatBloodTexture()), 5, net.valletec.mosquito.config.GameConfig.INSTANCE.bloodSize(), position);
        EntityComponentAssembler.instance.addRadius(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.bloodLifeSpan());

        GameWorld.companion.getEngine().e(entity);
    }

    /**
     * A zone resultSize() across, drawn at z 6, whose radius (the offset) is half that size. It
     * drifts at resultSpeed() from one random point to the next (TargetMovementSystem) until
     * LifetimeSystem removes it. It has no tag and is not passed to e(): each apply method adds
     * the tag its system looks for and then calls e(). Tags: attract BadgeTag (addHudTag), repel
     * GroupTag (addPlayerTag), poison KindTag (addBonusTag), sticky MarkerTag (addRemoveTag).
     */
    private c.a.a.a.e_2 createZone(final Vector2 pos, com.badlogic.gdx.graphics.g2d.k sprite, float lifeSpan) {
        c.a.a.a.e_2 entity = GameWorld.companion.getEngine().x();
        float size = net.valletec.mosquito.config.GameConfig.INSTANCE.resultSize();
        m position = new m(pos.x, pos.y);

        l.d(entity, "entity");
        EntityComponentAssembler.instance.addRange(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.resultSpeed());
        EntityComponentAssembler.instance.addTarget(entity, position);
        EntityComponentAssembler.instance.addPositionWithValue(entity, position, size / 2, 0);
        EntityComponentAssembler.instance.addSpriteRender(entity, sprite, 6, size, position);
        EntityComponentAssembler.instance.addRadius(entity, lifeSpan);
        return entity;
    }

    /**
     * Cans leave their spray, tubes their splat; the two differ in nothing else.
     */
    public final void applyAttractCan(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = createZone(pos, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSprayAttractsTexture()), net.valletec.mosquito.config.GameConfig.INSTANCE.attractLifeSpan());
        EntityComponentAssembler.instance.addHudTag(entity);
        GameWorld.companion.getEngine().e(entity);
    }

    public final void applyAttractTube(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = createZone(pos, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSplatAttractsTexture()), net.valletec.mosquito.config.GameConfig.INSTANCE.attractLifeSpan());
        EntityComponentAssembler.instance.addHudTag(entity);
        GameWorld.companion.getEngine().e(entity);
    }

    public final void applyRepelCan(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = createZone(pos, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSprayRepelsTexture()), net.valletec.mosquito.config.GameConfig.INSTANCE.resultLifeSpan());
        EntityComponentAssembler.instance.addPlayerTag(entity);
        GameWorld.companion.getEngine().e(entity);
    }

    public final void applyRepelTube(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = createZone(pos, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSplatRepelsTexture()), net.valletec.mosquito.config.GameConfig.INSTANCE.resultLifeSpan());
        EntityComponentAssembler.instance.addPlayerTag(entity);
        GameWorld.companion.getEngine().e(entity);
    }

    public final void applyPoisonCan(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = createZone(pos, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSprayPoisonsTexture()), net.valletec.mosquito.config.GameConfig.INSTANCE.poisonLifeSpan());
        EntityComponentAssembler.instance.addBonusTag(entity);
        GameWorld.companion.getEngine().e(entity);
    }

    public final void applyPoisonTube(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = createZone(pos, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSplatPoisonsTexture()), net.valletec.mosquito.config.GameConfig.INSTANCE.poisonLifeSpan());
        EntityComponentAssembler.instance.addBonusTag(entity);
        GameWorld.companion.getEngine().e(entity);
    }

    public final void applyStickyCan(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = createZone(pos, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSpraySticksTexture()), net.valletec.mosquito.config.GameConfig.INSTANCE.resultLifeSpan());
        EntityComponentAssembler.instance.addRemoveTag(entity);
        GameWorld.companion.getEngine().e(entity);
    }

    public final void applyStickyTube(final Vector2 pos) {
        l.e(pos, "pos");
        c.a.a.a.e_2 entity = createZone(pos, new com.badlogic.gdx.graphics.g2d.k(Assets.lookup.getSplatSticksTexture()), net.valletec.mosquito.config.GameConfig.INSTANCE.resultLifeSpan());
        EntityComponentAssembler.instance.addRemoveTag(entity);
        GameWorld.companion.getEngine().e(entity);
    }
}
