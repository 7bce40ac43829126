/*
 * Places a short-lived text label in the world by building an Ashley entity with position, label
 * and life span components and adding it to the engine from GameWorld.
 */
package net.valletec.mosquito.entities;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.math.Vector2;

import kotlin.jvm.internal.Intrinsics;

import net.valletec.mosquito.dialog.GameWorld;

public final class FloatingTextSpawner {

    public static final FloatingTextSpawner INSTANCE = new FloatingTextSpawner();

    private FloatingTextSpawner() { }

    /**
     * The label stands at a copy of pos, so it stays where the kill was. LabelSystem draws it and
     * keeps it textSpacing() clear of the other labels; LifetimeSystem removes it after the text
     * life span.
     */
    public final void showFloatingText(final String text, final Vector2 pos) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(pos, "pos");
        Entity entity = GameWorld.companion.getEngine().createEntity();
        Vector2 position = new Vector2(pos.x, pos.y);

        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        // The radius slot gets textSpacing(), 0.25 units, which is the same value the method note
        // gives as the gap kept between labels.
        EntityComponentAssembler.instance.addPosition(entity, position, net.valletec.mosquito.config.GameConfig.INSTANCE.textSpacing(), 0);
        EntityComponentAssembler.instance.addLabel(entity, text);
        // Read at spawn time, so setTuning must have run.
        EntityComponentAssembler.instance.addLifeSpan(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.textLifeSpan());

        GameWorld.companion.getEngine().addEntity(entity);
    }
}
