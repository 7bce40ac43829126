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
 * An entity is driven by its holder while any attract zone (BadgeTag) exists, and by its BodyState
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
        // The engine keeps this array current as entities gain or lose BadgeTag.
        attractEntities = engine.getEntitiesFor(
            Family.all(
                BadgeTag.class
            ).get()
        );
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        BodyState path = entity.getComponent(BodyState.class);
        EntityHolder holder = entity.getComponent(
            EntityHolder.class);

        if (attractEntities.size() > 0) {
            // When the held zone fails the CollectionsKt.contains check against the zones, a new one is taken.
            // The holder waypoint is then set from that zone's position.
            if (!CollectionsKt.contains(attractEntities, holder.getZone())) {
                holder.setZone(attractEntities.random());
                Entity target = holder.getZone();
                Objects.requireNonNull(target);
                VelocityState zonePos = target.getComponent(
                    VelocityState.class);

                holder.getWaypoint().set(zonePos.getPosition());
            }

            path.setFollowingPath(false);
            holder.setAttracted(true);
        } else {
            // Clearing the held zone stops MoveSystem from steering this entity.
            holder.setZone(null);

            path.setFollowingPath(true);
            holder.setAttracted(false);
        }
    }

}
