package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import net.valletec.mosquito.state.SizeState;

/**
 * SizeState age accumulates seconds and lifeSpan is the lifetime limit.
 */
public final class LifetimeSystem extends IteratingSystem {
    private static final Family family =
            Family.all(SizeState.class).get();

    public LifetimeSystem() {
        super(family);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        SizeState lifetime = entity.getComponent(SizeState.class);

        lifetime.setAge(lifetime.getAge() + deltaTime);
        // Uses >= so a frame that overshoots still ends it. For example, lifeSpan 3 ends once age
        // reaches 3.0 or more.
        if (lifetime.getAge() >= lifetime.getLifeSpan()) {
            getEngine().removeEntity(entity);
        }
    }
}
