package net.valletec.mosquito.entities;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.assets.PartyEffects;
import net.valletec.mosquito.customize.GameScreen;
import net.valletec.mosquito.dialog.GameWorld;

public final class EnemySpawner {

    public static final EnemySpawner instance = new EnemySpawner();

    private EnemySpawner() {
    }

    /**
     * Builds one mosquito whose path runs from startPoint through stopPoint to endPoint, then
     * passes it to addEntity() last, after every component is added.
     */
    public final void spawnMosquito() {
        Entity entity = GameWorld.companion.getEngine().createEntity();
        Sprite sprite = new Sprite(Assets.lookup.getMosquitoTexture(0));

        float area = net.valletec.mosquito.config.GameConfig.INSTANCE.mosquitoSize();
        float bigRadius = area / 2;
        // An area of 80 gives bigRadius 40 and radius about 56.57.
        double distance = Math.hypot(bigRadius, bigRadius);
        float radius = (float) distance;

        Vector2 stopPoint = new Vector2();
        Vector2 endPoint = new Vector2();
        Vector2 startPoint = new Vector2();

        net.valletec.mosquito.math.SpriteSheetSplitter splitter = net.valletec.mosquito.math.SpriteSheetSplitter.INSTANCE;
        Animation<Sprite> aliveFrames = splitter.splitSheet(Assets.lookup.getMosquitoTexture(Assets.lookup.pickRandomMosquitoNumber()), 100, 100, 4, 1, 1.0f, area);
        Animation<Sprite> deadFrames = splitter.splitSheet(Assets.lookup.getMosquitoDeadTexture(), 100, 100, 1, 1, 1.0f, area);

        HashMap<net.valletec.mosquito.hunt.AnimationSystem.LifeState, Animation<Sprite>> frames = new HashMap<>();
        frames.put(net.valletec.mosquito.hunt.AnimationSystem.LifeState.ALIVE, aliveFrames);
        frames.put(net.valletec.mosquito.hunt.AnimationSystem.LifeState.DYING, deadFrames);

        // endPoint is drawn from bounds kept radius inside every screen edge. startPoint and
        // stopPoint come from bounds widened by radius on each side.
        net.valletec.mosquito.math.Bounds.INSTANCE.randomPoint(endPoint, radius, radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldWidth() - radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldHeight() - radius);
        net.valletec.mosquito.math.Bounds.INSTANCE.randomSegment(startPoint, stopPoint, -radius, -radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldWidth() + radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldHeight() + radius);

        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        EntityComponentAssembler.instance.addFall(entity);
        // One flag decides both whether the effect is attached and whether the timer runs.
        boolean useBound = net.valletec.mosquito.config.GameConfig.INSTANCE.rollNoisy();
        if (useBound) {
            EntityComponentAssembler.instance.addEffect(entity, GameScreen.companion.getParticleEffectManager().obtainEffect(PartyEffects.companion.getTypeFast()), startPoint, true);
        }
        EntityComponentAssembler.instance.addTimer(entity, useBound);
        EntityComponentAssembler.instance.addRange(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.mosquitoSpeed());
        EntityComponentAssembler.instance.addEntityHolder(entity);
        EntityComponentAssembler.instance.addPath(entity, startPoint, stopPoint, endPoint, net.valletec.mosquito.config.GameConfig.INSTANCE.mosquitoStepCount());
        EntityComponentAssembler.instance.addPositionWithValue(entity, startPoint, bigRadius - net.valletec.mosquito.config.GameConfig.INSTANCE.boundingRadiusReduction(), 0);
        // The sprite is centred on startPoint, the same point given to the velocity state.
        EntityComponentAssembler.instance.addSpriteRender(entity, sprite, 8, area, startPoint);
        // setupAnimation empties frames, so frames must not be read after this call.
        EntityComponentAssembler.instance.setupAnimation(entity, frames, net.valletec.mosquito.hunt.AnimationSystem.LifeState.ALIVE, true);
        EntityComponentAssembler.instance.addTrail(entity, stopPoint);

        GameWorld.companion.getEngine().addEntity(entity);
    }
}
