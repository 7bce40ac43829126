package net.valletec.mosquito.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

import kotlin.e0.d.l;

import net.valletec.mosquito.state.MotionFlagState;
import net.valletec.mosquito.state.SizeState;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.hunt.AnimationSystem;

/**
 * Singleton; each method fills one state object from the caller's values and passes it to the
 * entity's a(). None of them hands the entity to e(); the spawners do that last.
 */
public final class EntityComponentAssembler {

    public static final EntityComponentAssembler instance = new EntityComponentAssembler();

    private EntityComponentAssembler() { }

    public final void addHudTag(c.a.a.a.e_2 entity) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.BadgeTag tag = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.BadgeTag.class);
        entity.a(tag);
    }

    public final void addPlayerTag(c.a.a.a.e_2 entity) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.GroupTag tag = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.GroupTag.class);
        entity.a(tag);
    }

    /**
     * visible always starts false, whatever the arguments. attack becomes the locked flag and
     * scalar the scale.
     */
    public final void addFlags(c.a.a.a.e_2 entity, float scalar, boolean attack) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.FlagsState flag = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.FlagsState.class);
        flag.setVisible(false);
        flag.setLocked(attack);
        flag.setScale(scalar);
        entity.a(flag);
    }

    public final void addBonusTag(c.a.a.a.e_2 entity) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.KindTag tag = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.KindTag.class);
        entity.a(tag);
    }

    public final void addRemoveTag(c.a.a.a.e_2 entity) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.MarkerTag tag = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.MarkerTag.class);
        entity.a(tag);
    }

    public final void addEntityHolder(c.a.a.a.e_2 entity) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.EntityHolder holder = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.EntityHolder.class);
        entity.a(holder);
    }

    /**
     * The effect's visibility follows enabled.
     */
    public final void addEffect(final c.a.a.a.e_2 entity, final ParticleEffectPool.PooledEffect effect, final Vector2 position, final boolean enabled) {
        l.e(entity, "entity");
        l.e(effect, "effect");
        l.e(position, "position");
        net.valletec.mosquito.state.SpriteEffectState effectState = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.SpriteEffectState.class);
        effectState.setEffect(effect);
        effectState.setVisible(enabled);
        ParticleEffect component = effectState.getEffect();
        // getEffect() is read back after setEffect, and the position is applied only when it
        // returns non-null.
        if (component != null) {
            component.setPosition(position.x, position.y);
        }
        entity.a(effectState);
    }

    public final void addTimer(c.a.a.a.e_2 entity, boolean running) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.TimerState timers = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.TimerState.class);
        timers.setRunning(running);
        entity.a(timers);
    }

    public final void addFall(c.a.a.a.e_2 entity) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.FallState fall = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.FallState.class);
        // The speed comes from config, not from the caller, so every entity built here gets the
        // same value.
        fall.setSpeed(net.valletec.mosquito.config.GameConfig.INSTANCE.comboWindow());
        entity.a(fall);
    }

    public final void addRange(c.a.a.a.e_2 entity, float range) {
        l.e(entity, "entity");
        net.valletec.mosquito.state.OriginState range2 = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.OriginState.class);
        // The single range value is written to both origin axes.
        range2.setOriginX(range);
        range2.setOriginY(range);
        entity.a(range2);
    }

    public final void addPath(c.a.a.a.e_2 entity, final Vector2 start, final Vector2 stop, final Vector2 target, int spawns) {
        l.e(entity, "entity");
        l.e(start, "start");
        l.e(stop, "stop");
        l.e(target, "target");
        net.valletec.mosquito.state.BodyState path = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.BodyState.class);
        path.getStart().set(start);
        path.getMiddle().set(stop);
        path.getEnd().set(target);
        path.setCount(spawns);
        entity.a(path);
    }

    public final void addPositionWithValue(c.a.a.a.e_2 entity, final Vector2 position, float offset, int angle) {
        l.e(entity, "entity");
        l.e(position, "position");
        net.valletec.mosquito.state.VelocityState velocity = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.VelocityState.class);
        velocity.getVelocity().set(position);
        velocity.setOffsetX(angle);
        velocity.setOffsetY(offset);
        entity.a(velocity);
    }

    public final void addTrail(c.a.a.a.e_2 entity, final Vector2 last) {
        l.e(entity, "entity");
        l.e(last, "last");
        net.valletec.mosquito.state.PositionHolder position = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.PositionHolder.class);
        position.getPosition().set(last);
        entity.a(position);
    }

    public final void addRadius(final c.a.a.a.e_2 entity, final float radius) {
        l.e(entity, "entity");
        SizeState size = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.SizeState.class);
        size.setHeight(radius);
        entity.a(size);
    }

    public final void addSpeed(c.a.a.a.e_2 entity, final float speedValue) {
        l.e(entity, "entity");
        MotionFlagState speedState = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.MotionFlagState.class);
        speedState.setVelocityY(speedValue);
        entity.a(speedState);
    }

    public final void addTarget(c.a.a.a.e_2 entity, final Vector2 target) {
        l.e(entity, "entity");
        l.e(target, "target");
        net.valletec.mosquito.state.ToggleState targetState = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.ToggleState.class);
        targetState.getVelocity().set(target);
        entity.a(targetState);
    }

    // Scales the sprite to fit the given size, centers it on the position and attaches it with its layer.
    public final void addSpriteRender(c.a.a.a.e_2 entity, Sprite sprite, int z, float size, final Vector2 position) {
        l.e(entity, "entity");
        l.e(sprite, "sprite");
        l.e(position, "position");

        net.valletec.mosquito.state.SpriteHolder spriteComp = GameWorld.companion.getEngine().w(SpriteHolder.class);

        // Keep the aspect ratio, fitting the longer side to size
        if (sprite.getWidth() > sprite.getHeight()) {
            // With getWidth() 200, getHeight() 100 and size 50, this passes 50 and 25. The else branch is also
            // taken when both are equal, and then passes size for both.
            sprite.setSize(size, (sprite.getHeight() / sprite.getWidth() * size));
        } else {
            sprite.setSize((sprite.getWidth() / sprite.getHeight() * size), size);
        }
        // This reads getWidth() and getHeight() after the branch above. Moved earlier, it would use the values
        // from before the call to setSize().
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2); // Center the origin
        sprite.setPosition(position.x - size/2, position.y - size/2);
    
        spriteComp.setSprite(sprite);
        // z is stored as the frame index. Spawners pass 7 for weapons, 8 for mosquitoes and 9 for
        // the hand blast.
        spriteComp.setFrameIndex(z);
        entity.a(spriteComp);
    }

    public final void addLabel(c.a.a.a.e_2 entity, final String text) {
        l.e(entity, "entity");
        l.e(text, "s");
        net.valletec.mosquito.state.LabelState label = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.LabelState.class);
        label.setLabel(text);
        entity.a(label);
    }

    public final void setupAnimation(c.a.a.a.e_2 entity, final HashMap<AnimationSystem.LifeState, Animation<Sprite>> animations, final AnimationSystem.LifeState state, final boolean loop) {
        l.e(entity, "entity");
        l.e(animations, "animations");
        l.e(state, "state");
        net.valletec.mosquito.state.AnimationMapHolder animationComp = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.AnimationMapHolder.class);
        net.valletec.mosquito.state.HealthState lifeState = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.HealthState.class);

        lifeState.setStatus(state);
        // loop is stored as the alive flag, and health always starts at 0.
        lifeState.setAlive(loop);
        lifeState.setHealth(0.0f);

        // The holder's map is emptied first, so afterwards it holds only the given states.
        animationComp.getAnimationMap().clear();
        animationComp.getAnimationMap().putAll(animations);
        // The caller's map is emptied after the copy, so callers must not read it again. This
        // clear must stay after putAll or the holder ends up empty.
        animations.clear();

        entity.a(animationComp);
        entity.a(lifeState);
    }

    public final void addWeapon(c.a.a.a.e_2 entity, net.valletec.mosquito.state.WeaponState.WeaponType type) {
        l.e(entity, "entity");
        l.e(type, "type");
        net.valletec.mosquito.state.WeaponState weapon = GameWorld.companion.getEngine().w(net.valletec.mosquito.state.WeaponState.class);
        weapon.setWeapon(type);
        entity.a(weapon);
    }

    // When bit 8 of the mask is set, enabled falls back to false.
    public static void addEffect$default(EntityComponentAssembler assembler, c.a.a.a.e_2 entity, ParticleEffectPool.PooledEffect effect, Vector2 position, boolean enabled, int mask, Object marker) {
        // Only the bit valued 8 is tested. Other mask bits and marker are ignored, so a caller
        // passing 8 always gets a hidden effect.
        assembler.addEffect(entity, effect, position, (mask & 8) != 0 ? false : enabled);
    }
}
