/*
 * Builds the components of game entities for the spawner classes. Each method asks the engine's
 * createComponent() for one or two state classes, fills the fields from its arguments or from
 * GameConfig, and attaches them with entity.add(). Under Ashley's Entity.add rules, adding a
 * component whose class the entity already has replaces the old one. Reference arguments are
 * checked with Kotlin's Intrinsics, which throws NullPointerException carrying the given string.
 * The class keeps no state besides its singleton instance.
 */
package net.valletec.mosquito.entities;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import net.valletec.mosquito.state.MotionFlagState;
import net.valletec.mosquito.state.SizeState;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.hunt.AnimationSystem;

/**
 * Singleton; each method fills one state object from the caller's values and passes it to the
 * entity's add(). None of them hands the entity to addEntity(); the spawners do that last.
 */
public final class EntityComponentAssembler {

    /**
     * The only instance, since the constructor is private; every spawner reaches the methods
     * through it.
     */
    public static final EntityComponentAssembler instance = new EntityComponentAssembler();

    private EntityComponentAssembler() { }

    /**
     * Attaches a BadgeTag and sets nothing on it; the class alone marks the entity.
     */
    public final void addAttractTag(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.BadgeTag tag = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.BadgeTag.class);
        entity.add(tag);
    }

    /**
     * Attaches a GroupTag with no fields set.
     */
    public final void addRepelTag(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.GroupTag tag = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.GroupTag.class);
        entity.add(tag);
    }

    /**
     * resolved always starts false, whatever the arguments. removeAfterResolve and fleeRingWidth
     * are stored as given.
     */
    public final void addHit(Entity entity, float fleeRingWidth, boolean removeAfterResolve) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.FlagsState flag = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.FlagsState.class);
        flag.setResolved(false);
        flag.setRemoveAfterResolve(removeAfterResolve);
        flag.setFleeRingWidth(fleeRingWidth);
        entity.add(flag);
    }

    /**
     * Attaches a KindTag with no fields set.
     */
    public final void addPoisonTag(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.KindTag tag = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.KindTag.class);
        entity.add(tag);
    }

    /**
     * Attaches a MarkerTag with no fields set.
     */
    public final void addStickyTag(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.MarkerTag tag = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.MarkerTag.class);
        entity.add(tag);
    }

    /**
     * Attaches an EntityHolder as createComponent() returns it, with nothing filled in.
     * EnemySpawner adds one to every mosquito.
     */
    public final void addAttractTarget(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.EntityHolder holder = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.EntityHolder.class);
        entity.add(holder);
    }

    /**
     * Stores the pooled effect and the visibility flag, then moves the effect to position. Only
     * position.x and position.y are passed on, so the Vector2 itself is not held.
     */
    public final void addEffect(final Entity entity, final ParticleEffectPool.PooledEffect effect, final Vector2 position, final boolean enabled) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(effect, "effect");
        Intrinsics.checkNotNullParameter(position, "position");
        net.valletec.mosquito.state.SpriteEffectState effectState = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.SpriteEffectState.class);
        effectState.setEffect(effect);
        effectState.setVisible(enabled);
        // The effect is read back through the state's getter, and positioning is skipped when that
        // getter returns null.
        ParticleEffect component = effectState.getEffect();
        if (component != null) {
            component.setPosition(position.x, position.y);
        }
        entity.add(effectState);
    }

    /**
     * TimerState gets only the noisy flag. EnemySpawner passes the same flag it used to decide
     * whether to attach a noise effect.
     */
    public final void addBuzz(Entity entity, boolean noisy) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.TimerState timers = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.TimerState.class);
        timers.setNoisy(noisy);
        entity.add(timers);
    }

    public final void addFall(Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.FallState fall = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.FallState.class);
        // The fall speed comes from config, not from the caller, so every entity built here gets the
        // same value.
        fall.setFallSpeed(net.valletec.mosquito.config.GameConfig.INSTANCE.fallSpeed());
        entity.add(fall);
    }

    public final void addSpeed(Entity entity, float speed) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        net.valletec.mosquito.state.OriginState speedState = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.OriginState.class);
        // The single value is written as both the speed and the base speed.
        speedState.setSpeed(speed);
        speedState.setBaseSpeed(speed);
        entity.add(speedState);
    }

    /**
     * Copies the three points with Vector2.set(), so later changes to the caller's vectors leave
     * the path unchanged. The strings in the checks below are only the names used in the exception
     * message.
     */
    public final void addPath(Entity entity, final Vector2 start, final Vector2 exitPoint, final Vector2 waypoint, int waypointCount) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(exitPoint, "stop");
        Intrinsics.checkNotNullParameter(waypoint, "target");
        net.valletec.mosquito.state.BodyState path = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.BodyState.class);
        path.getStart().set(start);
        path.getExitPoint().set(exitPoint);
        path.getWaypoint().set(waypoint);
        // The count is stored as the number of waypoints left. EnemySpawner passes
        // mosquitoStepCount().
        path.setWaypointsLeft(waypointCount);
        entity.add(path);
    }

    /**
     * Copies position into VelocityState and stores angle and radius as given. Callers work out
     * the radius in different ways. EffectSpawner passes 0, ExplosionSpawner passes size/2 with or
     * without boundingRadiusReduction(), and the mosquito and item spawners pass half their size
     * minus boundingRadiusReduction().
     */
    public final void addPosition(Entity entity, final Vector2 position, float radius, int angle) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(position, "position");
        net.valletec.mosquito.state.VelocityState positionState = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.VelocityState.class);
        positionState.getPosition().set(position);
        positionState.setAngle(angle);
        positionState.setRadius(radius);
        entity.add(positionState);
    }

    /**
     * Stores a copy of exitPoint in a PositionHolder. EnemySpawner also passes the same point to
     * addPath(), so a mosquito carries it in two components.
     */
    public final void addExitPoint(Entity entity, final Vector2 exitPoint) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(exitPoint, "last");
        net.valletec.mosquito.state.PositionHolder position = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.PositionHolder.class);
        position.getPosition().set(exitPoint);
        entity.add(position);
    }

    /**
     * Writes the life span into a SizeState. ExplosionSpawner passes hitLifeSpan() and
     * WeaponSpawner passes itemLifeSpan().
     */
    public final void addLifeSpan(final Entity entity, final float lifeSpan) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        SizeState lifetime = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.SizeState.class);
        lifetime.setLifeSpan(lifeSpan);
        entity.add(lifetime);
    }

    /**
     * Stores removeDelay on a MotionFlagState. WeaponSpawner passes itemDeathSpan() here, which is
     * separate from the life span it gives addLifeSpan().
     */
    public final void addPickup(Entity entity, final float removeDelay) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        MotionFlagState pickup = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.MotionFlagState.class);
        pickup.setRemoveDelay(removeDelay);
        entity.add(pickup);
    }

    /**
     * Copies target into the ToggleState. WeaponSpawner passes the same edge point that it also
     * uses as the item's position.
     */
    public final void addTarget(Entity entity, final Vector2 target) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(target, "target");
        net.valletec.mosquito.state.ToggleState targetState = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.ToggleState.class);
        targetState.getTarget().set(target);
        entity.add(targetState);
    }

    // Scales the sprite to fit the given size, centers it on the position and attaches it with its layer.
    public final void addSpriteRender(Entity entity, Sprite sprite, int z, float size, final Vector2 position) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(sprite, "sprite");
        Intrinsics.checkNotNullParameter(position, "position");

        net.valletec.mosquito.state.SpriteHolder spriteComp = GameWorld.companion.getEngine().createComponent(SpriteHolder.class);

        // Keep the aspect ratio, fitting the longer side to size
        if (sprite.getWidth() > sprite.getHeight()) {
            // With getWidth() 200, getHeight() 100 and size 50, this passes 50 and 25. The else branch is also
            // taken when both are equal, and then passes size for both.
            sprite.setSize(size, (sprite.getHeight() / sprite.getWidth() * size));
        } else {
            // Example: width 100, height 200 and size 50 pass 25 and 50.
            sprite.setSize((sprite.getWidth() / sprite.getHeight() * size), size);
        }
        // This reads getWidth() and getHeight() after the branch above. Moved earlier, it would use the values
        // from before the call to setSize().
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2); // Center the origin
        // The offset is size/2 on both axes, not half the scaled width and height. For a square
        // sprite this puts its centre on position. For the 200 by 100 case above, the 50 by 25
        // sprite gets its lower-left corner at (x-25, y-25) and its centre at (x, y-12.5).
        sprite.setPosition(position.x - size/2, position.y - size/2);
    
        // The caller's Sprite has already been resized, given a new origin and moved in place
        // before it is handed to the component.
        spriteComp.setSprite(sprite);
        // z is stored as the z index. Spawners pass 7 for weapons, 8 for mosquitoes and 9 for
        // the hand hit.
        spriteComp.setZIndex(z);
        entity.add(spriteComp);
    }

    /**
     * Stores the given text as the label on a LabelState.
     */
    public final void addLabel(Entity entity, final String text) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(text, "s");
        net.valletec.mosquito.state.LabelState label = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.LabelState.class);
        label.setLabel(text);
        entity.add(label);
    }

    /**
     * Attaches two components: an AnimationMapHolder with the given animations, and a HealthState
     * that starts in the given state.
     */
    public final void setupAnimation(Entity entity, final HashMap<AnimationSystem.LifeState, Animation<Sprite>> animations, final AnimationSystem.LifeState state, final boolean loop) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(animations, "animations");
        Intrinsics.checkNotNullParameter(state, "state");
        net.valletec.mosquito.state.AnimationMapHolder animationComp = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.AnimationMapHolder.class);
        net.valletec.mosquito.state.HealthState lifeState = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.HealthState.class);

        lifeState.setLifeState(state);
        // loop is stored as the looping flag, and stateTime always starts at 0.
        lifeState.setLooping(loop);
        lifeState.setStateTime(0.0f);

        // The map is cleared first, so a component whose map already has entries ends up holding
        // only the passed animations.
        animationComp.getAnimationMap().clear();
        animationComp.getAnimationMap().putAll(animations);
        // Empties the caller's HashMap after copying, so the entries now live only in the
        // component's map. A map cannot be reused for a second entity, which is why EnemySpawner
        // builds a new one for each mosquito.
        animations.clear();

        // Adding the animation map before the life state has no effect on the result, because
        // neither add reads the other component.
        entity.add(animationComp);
        entity.add(lifeState);
    }

    /**
     * Stores the weapon type. WeaponSpawner calls this after createItem() in each of its spawn
     * methods, with one type per method.
     */
    public final void addWeapon(Entity entity, net.valletec.mosquito.state.WeaponState.WeaponType type) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(type, "type");
        net.valletec.mosquito.state.WeaponState weapon = GameWorld.companion.getEngine().createComponent(net.valletec.mosquito.state.WeaponState.class);
        weapon.setWeapon(type);
        entity.add(weapon);
    }
}
