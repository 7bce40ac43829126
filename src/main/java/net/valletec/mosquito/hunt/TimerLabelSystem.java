/*
 * Draws each SizeState entity's remaining lifetime as text at its on-screen position, in one batch
 * pass over the text viewport. The entity list comes from addedToEngine, which must run before
 * update.
 */
package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.math.Vector2;

import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.math.ViewportConverter;
import net.valletec.mosquito.state.SizeState;
import net.valletec.mosquito.state.VelocityState;

/**
 * Draws SizeState lifeSpan minus age at each entity's position. LifetimeSystem grows age by
 * elapsed seconds toward lifeSpan, so the number shown is the time left.
 */
public final class TimerLabelSystem extends EntitySystem {
    public ImmutableArray<Entity> entities;

    private final Vector2 tmpPosition = new Vector2();

    @Override public void addedToEngine(Engine engine) {
        super.addedToEngine(engine);
        // Every matched entity also needs a VelocityState, or getComponent returns null.
        entities = engine.getEntitiesFor(Family.all(SizeState.class).get());
    }

    @Override public void update(float deltaTime) {
        super.update(deltaTime);

        // Render the labels
        GameWorld.Companion.getTextViewport().apply();
        // The text viewport is applied before its camera becomes the projection, so the text draws
        // in text-viewport coordinates.
        MosquitoGame.GameAccess.getBatch().setProjectionMatrix(GameWorld.Companion.getTextCamera().combined);
        MosquitoGame.GameAccess.getBatch().begin();
        for (Entity entity : entities) {
            SizeState lifetime = entity.getComponent(SizeState.class);
            VelocityState position = entity.getComponent(VelocityState.class);

            // Converts the game-viewport position into text-viewport coordinates, written into the
            // reused tmpPosition instead of a new vector per entity.
            ViewportConverter.INSTANCE.convertViewport(
                    position.getPosition().x,
                    position.getPosition().y,
                    tmpPosition,
                    GameWorld.Companion.getGameViewport(),
                    GameWorld.Companion.getTextViewport()
            );
            // Example: lifeSpan 5 and age 1.5 draw "3.5". The text is the raw float value, not
            // rounded.
            MosquitoGame.GameAccess.getBitmapFont().draw(
                    MosquitoGame.GameAccess.getBatch(),
                    String.valueOf(lifetime.getLifeSpan() - lifetime.getAge()),
                    tmpPosition.x,
                    tmpPosition.y
            );
        }
        // Ends the batch begun before the loop, so each label in the frame is drawn in that single
        // pass.
        MosquitoGame.GameAccess.getBatch().end();
    }
}
