/*
 * Each frame, for every entity with an AnimationMapHolder, looks up the animation for the current
 * life state of its HealthState. The SpriteHolder's sprite is replaced by that animation's key
 * frame at the entity's state time. The old sprite's position and rotation are copied onto the new
 * frame. The state time then grows by the frame delta.
 */
package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.Objects;

import net.valletec.mosquito.state.AnimationMapHolder;
import net.valletec.mosquito.state.SpriteHolder;
import net.valletec.mosquito.state.HealthState;

/**
 * Entities must also carry HealthState and SpriteHolder, because both are read without a family
 * requirement.
 */
public final class AnimationSystem extends IteratingSystem {

    private static final Family family = Family.all(
        AnimationMapHolder.class
    ).get();

    public AnimationSystem() {
        super(family);
    }

    public enum LifeState { ALIVE, DYING }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        AnimationMapHolder animationComponent = entity.getComponent(
            AnimationMapHolder.class);
        HealthState stateComponent = entity.getComponent(
            HealthState.class);

        // With no animation for the current life state, the entity keeps its current sprite.
        if (animationComponent.getAnimationMap().containsKey(stateComponent.getLifeState())) {

            SpriteHolder spriteComponent = entity.getComponent(
                SpriteHolder.class);

            // Read before the swap, because the key frame is a different Sprite with its own
            // position and rotation; without this the entity would jump to wherever that frame was
            // last placed.
            float ux = spriteComponent.getSprite().getX();
            float uy = spriteComponent.getSprite().getY();
            float ur = spriteComponent.getSprite().getRotation();

            Animation<Sprite> animation = animationComponent.getAnimationMap().get(stateComponent.getLifeState());
            // Stops a key that maps to null from failing later with a less direct error.
            Objects.requireNonNull(animation);
            // stateTime is the animation's elapsed time.
            Sprite keyFrame = animation.getKeyFrame(stateComponent.getStateTime(), stateComponent.isLooping());
            // isLooping decides whether a state time past the end wraps around or stays on the
            // last frame.
            spriteComponent.setSprite(keyFrame);

            spriteComponent.getSprite().setPosition(ux, uy);
            spriteComponent.getSprite().setRotation(ur);
        }

        // stateTime advances every frame, even when no animation matches the life state.
        stateComponent.setStateTime(stateComponent.getStateTime() + deltaTime);
    }

}
