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
     * Builds one mosquito whose path runs from startPoint through waypoint (then random ones) to exitPoint, then
     * passes it to addEntity() last, after every component is added.
     */
    public final void spawnMosquito() {
        Entity entity = GameWorld.companion.getEngine().createEntity();
        Sprite sprite = new Sprite(Assets.lookup.getMosquitoTexture(0));

        float size = net.valletec.mosquito.config.GameConfig.INSTANCE.mosquitoSize();
        float halfSize = size / 2;
        // A size of 80 gives halfSize 40 and radius about 56.57.
        float radius = (float) Math.hypot(halfSize, halfSize);

        Vector2 exitPoint = new Vector2();
        Vector2 waypoint = new Vector2();
        Vector2 startPoint = new Vector2();

        net.valletec.mosquito.math.SpriteSheetSplitter splitter = net.valletec.mosquito.math.SpriteSheetSplitter.INSTANCE;
        Animation<Sprite> aliveFrames = splitter.splitSheet(Assets.lookup.getMosquitoTexture(Assets.lookup.pickRandomMosquitoNumber()), 100, 100, 4, 1, 1.0f, size);
        Animation<Sprite> deadFrames = splitter.splitSheet(Assets.lookup.getMosquitoDeadTexture(), 100, 100, 1, 1, 1.0f, size);

        HashMap<net.valletec.mosquito.hunt.AnimationSystem.LifeState, Animation<Sprite>> frames = new HashMap<>();
        frames.put(net.valletec.mosquito.hunt.AnimationSystem.LifeState.ALIVE, aliveFrames);
        frames.put(net.valletec.mosquito.hunt.AnimationSystem.LifeState.DYING, deadFrames);

        // waypoint is drawn from bounds kept radius inside every screen edge. startPoint and
        // exitPoint come from bounds widened by radius on each side.
        net.valletec.mosquito.math.Bounds.INSTANCE.randomPoint(waypoint, radius, radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldWidth() - radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldHeight() - radius);
        net.valletec.mosquito.math.Bounds.INSTANCE.randomSegment(startPoint, exitPoint, -radius, -radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldWidth() + radius, net.valletec.mosquito.config.GameConfig.INSTANCE.getWorldHeight() + radius);

        Intrinsics.checkNotNullExpressionValue(entity, "entity");
        EntityComponentAssembler.instance.addFall(entity);
        // One flag decides both whether the noise effect is attached and whether the mosquito buzzes.
        boolean noisy = net.valletec.mosquito.config.GameConfig.INSTANCE.rollNoisy();
        if (noisy) {
            EntityComponentAssembler.instance.addEffect(entity, GameScreen.companion.getParticleEffectManager().obtainEffect(PartyEffects.companion.getTypeNoise()), startPoint, true);
        }
        EntityComponentAssembler.instance.addBuzz(entity, noisy);
        EntityComponentAssembler.instance.addSpeed(entity, net.valletec.mosquito.config.GameConfig.INSTANCE.mosquitoSpeed());
        EntityComponentAssembler.instance.addAttractTarget(entity);
        EntityComponentAssembler.instance.addPath(entity, startPoint, exitPoint, waypoint, net.valletec.mosquito.config.GameConfig.INSTANCE.mosquitoStepCount());
        EntityComponentAssembler.instance.addPosition(entity, startPoint, halfSize - net.valletec.mosquito.config.GameConfig.INSTANCE.boundingRadiusReduction(), 0);
        // The sprite is centred on startPoint, the same point given as its position.
        EntityComponentAssembler.instance.addSpriteRender(entity, sprite, 8, size, startPoint);
        // setupAnimation empties frames, so frames must not be read after this call.
        EntityComponentAssembler.instance.setupAnimation(entity, frames, net.valletec.mosquito.hunt.AnimationSystem.LifeState.ALIVE, true);
        EntityComponentAssembler.instance.addExitPoint(entity, exitPoint);

        GameWorld.companion.getEngine().addEntity(entity);
    }
}
