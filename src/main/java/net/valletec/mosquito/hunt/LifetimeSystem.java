package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import net.valletec.mosquito.state.SizeState;

/**
 * SizeState width accumulates seconds and height is the lifetime limit.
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
        // Uses >= so a frame that overshoots still ends it. For example, height 3 ends once width
        // reaches 3.0 or more.
        if (lifetime.getAge() >= lifetime.getLifeSpan()) {
            getEngine().removeEntity(entity);
        }
    }
}
