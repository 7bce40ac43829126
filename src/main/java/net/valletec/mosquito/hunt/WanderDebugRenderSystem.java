package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.state.BodyState;
import net.valletec.mosquito.state.EntityHolder;
import net.valletec.mosquito.state.ToggleState;
import net.valletec.mosquito.state.VelocityState;

/**
 * Debug overlay drawn in game viewport space in a single filled pass. It shows the waypoints of
 * BodyState entities, the targets of ToggleState entities and the attraction points of attracted
 * EntityHolder entities, each group in its own colour.
 */
public final class WanderDebugRenderSystem extends EntitySystem {
    public ImmutableArray<Entity> entitiesWanderAcross;
    public ImmutableArray<Entity> entitiesWanderIn;
    public ImmutableArray<Entity> entitiesAttractedTo;

    /**
     * All three lists are set only here. update reads them without a check, so this must run
     * first.
     */
    @Override public void addedToEngine(Engine engine) {
        super.addedToEngine(engine);
        entitiesWanderAcross = engine.getEntitiesFor(Family.all(BodyState.class).get());
        entitiesWanderIn = engine.getEntitiesFor(Family.all(ToggleState.class).get());
        entitiesAttractedTo = engine.getEntitiesFor(Family.all(EntityHolder.class).get());
    }

    @Override public void update(float deltaTime) {
        super.update(deltaTime);

        GameWorld.Companion.getGameViewport().apply();
        MosquitoGame.GameAccess.getShapeRenderer().setProjectionMatrix(GameWorld.Companion.getGameCamera().combined);
        MosquitoGame.GameAccess.getShapeRenderer().setColor(Color.BLUE);
        MosquitoGame.GameAccess.getShapeRenderer().begin(ShapeRenderer.ShapeType.Filled);

        // Draw handles at each wander waypoint
        for (Entity entity : entitiesWanderAcross) {
            BodyState wander = entity.getComponent(BodyState.class);
            VelocityState position = entity.getComponent(VelocityState.class);

            Vector2 current = position.getPosition();
            Vector2 startPoint = wander.getStart();
            Vector2 exitPoint = wander.getExitPoint();
            Vector2 waypoint = wander.getWaypoint();
            // radius serves as the circle radius, and lines are a fifth of it wide; 20 gives a 4
            // px line. Circles use 10 segments.
            float size = position.getRadius();

            MosquitoGame.GameAccess.getShapeRenderer().circle(startPoint.x,
                    startPoint.y, size, 10);
            MosquitoGame.GameAccess.getShapeRenderer().circle(waypoint.x,
                    waypoint.y, size, 10);
            MosquitoGame.GameAccess.getShapeRenderer().circle(exitPoint.x,
                    exitPoint.y, size, 10);

            // Draw a line to indicate current heading
            MosquitoGame.GameAccess.getShapeRenderer().rectLine(current, waypoint, size / 5);
        }

        // Colour is set once per group, so every shape drawn until the next change shares it.
        MosquitoGame.GameAccess.getShapeRenderer().setColor(Color.YELLOW);
        for (Entity entity : entitiesWanderIn) {
            ToggleState wanderIn = entity.getComponent(ToggleState.class);
            VelocityState position = entity.getComponent(VelocityState.class);

            Vector2 current = position.getPosition();
            Vector2 endPoint = wanderIn.getTarget();
            float size = position.getRadius();

            // The target marker uses a fifth of the size, so it is smaller than the waypoint
            // handles.
            MosquitoGame.GameAccess.getShapeRenderer().circle(endPoint.x,
                    endPoint.y, size / 5, 10);

            // Draw a line to indicate current heading
            MosquitoGame.GameAccess.getShapeRenderer().rectLine(current, endPoint, size / 5);
        }

        MosquitoGame.GameAccess.getShapeRenderer().setColor(Color.GREEN);
        for (Entity entity : entitiesAttractedTo) {
            EntityHolder attraction = entity.getComponent(EntityHolder.class);
            VelocityState position = entity.getComponent(VelocityState.class);

            Vector2 current = position.getPosition();
            Vector2 endPoint = attraction.getWaypoint();
            float size = position.getRadius();

            // Holders that are not attracted are skipped, so their stored waypoint is never drawn.
            if (attraction.isAttracted()) {
                MosquitoGame.GameAccess.getShapeRenderer().circle(endPoint.x,
                        endPoint.y, size, 10);

                // Draw a line to indicate current heading
                MosquitoGame.GameAccess.getShapeRenderer().rectLine(current, endPoint, size / 5);
            }
        }
        MosquitoGame.GameAccess.getShapeRenderer().end();
    }
}
