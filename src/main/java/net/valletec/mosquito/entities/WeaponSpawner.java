/*
 * Spawns collectible weapon items at a random edge point of the world bounds, widened on each side
 * by the item's half-diagonal. Each of the eleven public methods builds the shared body with
 * createItem(), adds a WeaponState of its own type, and then passes the entity to the engine.
 * createItem() gives every item a speed, a target equal to its start point, a position with a
 * reduced radius, a sprite at layer 7, a life span and a removal delay. All sizes, speeds and
 * times come from GameConfig.
 */
package net.valletec.mosquito.entities;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import kotlin.jvm.internal.Intrinsics;

import net.valletec.mosquito.dialog.GameWorld;

public final class WeaponSpawner {

    public static final WeaponSpawner INSTANCE = new WeaponSpawner();

    private WeaponSpawner() {
    }

    /**
     * Builds an item entity with no WeaponState and does not pass it to addEntity(). Each spawn method
     * adds its type and then calls addEntity(), so a new weapon kind must do both, in that order.
     */
    private Entity createItem(Sprite sprite) {
        Entity entity = GameWorld.companion.getEngine().createEntity();
        // itemSize() sets the drawn size, the collision radius and the margin of the spawn bounds,
        // so changing it affects all three.
        float size = net.valletec.mosquito.config.GameConfig.INSTANCE.itemSize();
        float halfSize = size / 2;
        // Half-diagonal of the size-by-size square. A size of 100 gives halfSize 50 and radius
        // about 70.71.
        float radius = (float) Math.hypot(halfSize, halfSize);
        
        // randomEdgePoint() fills this in place. addTarget, addPosition and addSpriteRender then
        // each copy or read it, so all three start from the same point.
        Vector2 position = new Vector2();
        // The bounds passed extend radius beyond each screen edge.
        net.valletec.mosquito.math.Bounds.INSTANCE.randomEdgePoint(position, -radius, -radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldWidth() + radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldHeight() + radius);

        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        // addSpeed() writes itemSpeed() as both the current speed and the base speed.
        EntityComponentAssembler.instance.addSpeed(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.itemSpeed());
        // The target is the spawn point itself, because the same Vector2 goes to addPosition
        // below.
        EntityComponentAssembler.instance.addTarget(entity, position);
        // The radius is half the size minus boundingRadiusReduction(), and startAngle() fills the int angle
        // parameter.
        EntityComponentAssembler.instance.addPosition(entity, position, halfSize - net.valletec.mosquito.config.GameConfig.INSTANCE.boundingRadiusReduction(), net.valletec.mosquito.config.GameConfig.INSTANCE.startAngle());
        // Passing size makes the sprite's longer side itemSize(). For a square texture, the sprite
        // is centred on the spawn point.
        EntityComponentAssembler.instance.addSpriteRender(entity, sprite, 7, size, position);
        // The two timings come from different config values: itemLifeSpan() goes to SizeState and
        // itemDeathSpan() goes to the pickup's remove delay.
        EntityComponentAssembler.instance.addLifeSpan(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.itemLifeSpan());
        EntityComponentAssembler.instance.addPickup(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.itemDeathSpan());
        return entity;
    }

    /**
     * Each spawn method follows the same three steps; only the texture getter and the WeaponType
     * change between them.
     */
    public final void spawnAttractCan() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getCanAttractsTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.ATTRACTCAN);
        // addEntity() comes after addWeapon(), so the item enters the engine already carrying its
        // type.
        GameWorld.companion.getEngine().addEntity(entity);
    }

    public final void spawnAttractTube() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getTubeAttractsTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.ATTRACTTUBE);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    /**
     * The bazooka, panga and racket each have one texture, while the attract, poison, repel and
     * sticky items come in can and tube forms with separate textures and types.
     */
    public final void spawnBazooka() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getBazookaTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.BAZOOKA);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    public final void spawnPanga() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getPangaTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.PANGA);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    public final void spawnPoisonCan() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getCanPoisonsTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.POISONCAN);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    public final void spawnPoisonTube() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getTubePoisonsTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.POISONTUBE);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    /**
     * Each call builds a new Sprite around the texture, because addSpriteRender() resizes and
     * moves the sprite it is given.
     */
    public final void spawnRacket() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getRacketTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.RACKET);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    public final void spawnRepelCan() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getCanRepelsTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.REPELCAN);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    public final void spawnRepelTube() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getTubeRepelsTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.REPELTUBE);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    public final void spawnStickyCan() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getCanSticksTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.STICKYCAN);
        GameWorld.companion.getEngine().addEntity(entity);
    }

    /**
     * The sticky tube follows the same order as the other ten: createItem(), then addWeapon(),
     * then addEntity().
     */
    public final void spawnStickyTube() {
        Entity entity = createItem(new Sprite(net.valletec.mosquito.assets.Assets.lookup.getTubeSticksTexture()));
        EntityComponentAssembler.instance.addWeapon(entity, net.valletec.mosquito.state.WeaponState.WeaponType.STICKYTUBE);
        GameWorld.companion.getEngine().addEntity(entity);
    }
}
