/*
 * Pooled component mapping each AnimationSystem.LifeState of an entity to a sprite animation.
 */
package net.valletec.mosquito.state;

import com.badlogic.ashley.core.Component;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Pool;

import java.util.HashMap;

import net.valletec.mosquito.hunt.AnimationSystem;

public final class AnimationMapHolder implements Component,Pool.Poolable {
    /**
     * Created once per instance and never replaced. reset empties it, so a reused instance starts
     * with no animations.
     */
    private HashMap<AnimationSystem.LifeState, Animation<Sprite>> animationMap;

    public final HashMap<AnimationSystem.LifeState, Animation<Sprite>> getAnimationMap() {
        return animationMap;
    }

    public AnimationMapHolder() {
        animationMap =
            new HashMap<AnimationSystem.LifeState, Animation<Sprite>>();
    }

    public void reset() {
        animationMap.clear();
    }
}
