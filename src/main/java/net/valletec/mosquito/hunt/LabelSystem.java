/*
 * Each frame, keeps labelled entities from overlapping, then draws their label text. Every other
 * labelled entity becomes an exclusion zone from its position and radius, and an entity inside one
 * is pushed out in place. Later entities in the same pass therefore see earlier moves. Drawing
 * maps each game-viewport position into the text viewport in one batch pass.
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
import net.valletec.mosquito.math.ExclusionZones;
import net.valletec.mosquito.math.ViewportConverter;
import net.valletec.mosquito.state.LabelState;
import net.valletec.mosquito.state.VelocityState;

import java.util.ArrayList;
import java.util.List;

public final class LabelSystem extends EntitySystem {
    public ImmutableArray<Entity> entities;

    private final Vector2 tmpPosition = new Vector2();
    private final List<ExclusionZones.Exclude> neighbours = new ArrayList<>();

    @Override public void addedToEngine(Engine engine) {
        super.addedToEngine(engine);
        // Filled here, so update must not run before the system joins an engine. Each LabelState
        // entity also needs a VelocityState, or getComponent returns null.
        entities = engine.getEntitiesFor(Family.all(LabelState.class).get());
    }

    @Override public void update(float deltaTime) {
        super.update(deltaTime);

        // Keep each label clear of the others
        for (int index = 0, listSize = entities.size(); index < listSize; ++index) {
            VelocityState position = entities.get(index).getComponent(VelocityState.class);
            neighbours.clear();

            // With 4 labels, each gets 3 zones, so 12 zones are rebuilt per frame.
            for (int checkIndex = 0, checkSize = entities.size(); checkIndex < checkSize; ++checkIndex) {
                if (checkIndex != index) {
                    VelocityState checkPosition = entities.get(checkIndex).getComponent(VelocityState.class);
                    neighbours.add(new ExclusionZones.Exclude(checkPosition.getPosition(), checkPosition.getRadius()));
                }
            }

            if (!ExclusionZones.INSTANCE.isPositionClear(position.getPosition(), neighbours)) {
                // The same vector is passed as input and output, so the entity is moved in place.
                ExclusionZones.INSTANCE.pushOutOfZones(position.getPosition(), position.getPosition(), neighbours);
            }
        }

        // Render the labels
        GameWorld.Companion.getTextViewport().apply();
        MosquitoGame.GameAccess.getBatch().setProjectionMatrix(GameWorld.Companion.getTextCamera().combined);
        // The draws need to sit between begin and end, with the text viewport applied and its
        // camera set as projection first.
        MosquitoGame.GameAccess.getBatch().begin();
        for (Entity entity : entities) {
            VelocityState position = entity.getComponent(VelocityState.class);
            LabelState labelState = entity.getComponent(LabelState.class);

            // Writes into the reused tmpPosition, so no vector is allocated per label.
            ViewportConverter.INSTANCE.convertViewport(
                    position.getPosition().x,
                    position.getPosition().y,
                    tmpPosition,
                    GameWorld.Companion.getGameViewport(),
                    GameWorld.Companion.getTextViewport()
            );
            MosquitoGame.GameAccess.getBitmapFont().draw(
                    MosquitoGame.GameAccess.getBatch(),
                    labelState.getLabel(),
                    tmpPosition.x,
                    tmpPosition.y
            );
        }
        MosquitoGame.GameAccess.getBatch().end();
    }
}
