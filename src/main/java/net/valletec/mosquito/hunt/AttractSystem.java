package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.ashley.utils.ImmutableArray;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import net.valletec.mosquito.state.BadgeTag;
import net.valletec.mosquito.state.BodyState;
import net.valletec.mosquito.state.EntityHolder;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.VelocityState;

/**
 * An entity is driven by its holder while any AttractTarget entity exists, and by its BodyState
 * otherwise.
 */
public final class AttractSystem extends IteratingSystem {

    private static final Family family = Family.all(
        TimerState.class
    ).get();

    private ImmutableArray<Entity> attractEntities;

    public AttractSystem() {
        super(family);
    }

    @Override
    public void addedToEngine(Engine engine) {
        super.addedToEngine(engine);
        // The engine keeps this array current as entities gain or lose AttractTarget.
        attractEntities = engine.getEntitiesFor(
            Family.all(
                BadgeTag.class
            ).get()
        );
        engine.getEntitiesFor(
            Family.all(
                TimerState.class
            ).get()
        );
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        BodyState mosquito = entity.getComponent(BodyState.class);
        EntityHolder holder = entity.getComponent(
            EntityHolder.class);

        if (attractEntities.size() > 0) {
            // When the held entity fails the CollectionsKt.contains check against the targets, a new one is taken.
            // The holder position is then set from that target's velocity vector.
            if (!CollectionsKt.contains(attractEntities, holder.getZone())) {
                holder.setZone(attractEntities.random());
                Entity target = holder.getZone();
                Objects.requireNonNull(target);
                VelocityState spaceship = target.getComponent(
                    VelocityState.class);

                holder.getWaypoint().set(spaceship.getPosition());
            }

            mosquito.setFollowingPath(false);
            holder.setAttracted(true);
        } else {
            // Clearing the held entity stops MoveSystem from steering this entity.
            holder.setZone(null);

            mosquito.setFollowingPath(true);
            holder.setAttracted(false);
        }
    }

}
