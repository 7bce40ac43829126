package net.valletec.mosquito.hunt;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.valletec.mosquito.MosquitoGame;
import net.valletec.mosquito.assets.Assets;
import net.valletec.mosquito.config.GameConfig;
import net.valletec.mosquito.config.Settings;
import net.valletec.mosquito.dialog.GameScreen;
import net.valletec.mosquito.dialog.GameWorld;
import net.valletec.mosquito.dialog.ScoreBoard;
import net.valletec.mosquito.dialog.WeaponWidget;
import net.valletec.mosquito.entities.EffectSpawner;
import net.valletec.mosquito.entities.EntitySpawner;
import net.valletec.mosquito.entities.ExplosionSpawner;
import net.valletec.mosquito.entities.FloatingTextSpawner;
import net.valletec.mosquito.math.Bounds;
import net.valletec.mosquito.math.CountdownTimer;
import net.valletec.mosquito.math.ViewportConverter;
import net.valletec.mosquito.state.FallState;
import net.valletec.mosquito.state.FlagsState;
import net.valletec.mosquito.state.HealthState;
import net.valletec.mosquito.state.MotionFlagState;
import net.valletec.mosquito.state.OriginState;
import net.valletec.mosquito.state.TimerState;
import net.valletec.mosquito.state.ToggleState;
import net.valletec.mosquito.state.VelocityState;
import net.valletec.mosquito.state.WeaponState;
import net.valletec.mosquito.blade.Blade;

/**
 * Each frame this drives the active weapon, then resolves every new hit entity against each
 * mosquito and weapon item. The three entity arrays are filled in addedToEngine; update throws if
 * it runs before that.
 */
public final class HuntSystem extends EntitySystem {

    /**
     * Static holder for the kill and flee logic used by update below.
     */
    public static final Killer companion = new Killer();
    private ImmutableArray<Entity> hitEntities;
    private ImmutableArray<Entity> itemEntities;
    private final GameScreen gameUi;
    private ImmutableArray<Entity> mosquitoEntities;
    private final Blade blade;
    private final CountdownTimer weaponTimer;
    private final CountdownTimer swipeSoundCooldown;
    private int comboCount;
    private boolean swipeSoundPlayed;
    private final Vector2 hitPos;
    private Weapon tool;

    public enum Weapon{
        PANGA,HAND,RACKET,BAZOOKA
    }

    public static final class Killer {
        private Killer() {
        }

        /**
         * Kills at most once per entity. The killed flag is checked and set before any sound,
         * score or stat, so repeat calls in the same or later frames do nothing. combo is the
         * 1-based position of this kill within the current hit.
         */
        public final void killMosquito(Entity entity, GameScreen gameScreen, int combo, boolean leaveBlood, boolean countMilestone) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            Intrinsics.checkNotNullParameter(gameScreen, "gameUi");
            FallState fallState = entity.getComponent(FallState.class);
            TimerState timerState = entity.getComponent(TimerState.class);
            VelocityState velocityState = entity.getComponent(VelocityState.class);
            if (fallState.isKilled()) {
                return;
            }
            fallState.setKilled(true);
            Assets.lookup.getScreamSound().play(Settings.INSTANCE.getSfx());
            // A noisy mosquito (TimerState noisy flag) scores from a different base value and
            // records separate kill and milestone stats.
            if (timerState.isNoisy()) {
                ScoreBoard scoreBoard = gameScreen.getScoreBoard();
                // combo is widened to long so the product is computed in 64 bits. With a base of
                // 50 and combo 3, this adds 150.
                long points = GameConfig.INSTANCE.noisyMosquitoPoints() * combo;
                scoreBoard.addKill(points);
                FloatingTextSpawner floatingTextSpawner = FloatingTextSpawner.INSTANCE;
                floatingTextSpawner.showFloatingText(points + " points", velocityState.getPosition());
                floatingTextSpawner.showFloatingText("Noisy Mosquito killed", velocityState.getPosition());
                MosquitoGame.access.getPlatformServices().incrementKill100NoisyMosquitoesAchievement();
                if (countMilestone) {
                    MosquitoGame.access.getPlatformServices().incrementKill100NoisyMosquitoesWithPangaAchievement();
                }
            } else {
                ScoreBoard scoreBoard = gameScreen.getScoreBoard();
                long points = GameConfig.INSTANCE.mosquitoPoints() * combo;
                scoreBoard.addKill(points);
                FloatingTextSpawner.INSTANCE.showFloatingText(points + " points", velocityState.getPosition());
                MosquitoGame.access.getPlatformServices().incrementKill100MosquitoesAchievement();
                if (countMilestone) {
                    MosquitoGame.access.getPlatformServices().incrementKill100MosquitoesWithPangaAchievement();
                }
            }
            // Only the second and later kills of one hit count as a combo.
            if (combo > 1) {
                MosquitoGame.access.getPlatformServices().incrementGetCombo100Achievement();
                FloatingTextSpawner.INSTANCE.showFloatingText("x" + combo + " Combo", velocityState.getPosition());
            }
            HealthState lifeState = entity.getComponent(HealthState.class);
            // The new y is minus the hypot of radius with itself, which is radius times √2. A
            // radius of 10 gives about -14.14.
            Bounds.INSTANCE.copyXSetY(fallState.getFallTarget(), velocityState.getPosition(), -((float) Math.hypot(velocityState.getRadius(), velocityState.getRadius())));
            if (leaveBlood) {
                EntitySpawner.INSTANCE.spawnBloodSplat(velocityState.getPosition());
            }
            // Nothing here removes the entity. If the hit loop matches it again later, the
            // killed check above stops a second kill.
            lifeState.setLifeState(AnimationSystem.LifeState.DYING);
            lifeState.setLooping(false);
            lifeState.setStateTime(0.0f);
        }

        /**
         * Applies only to mosquitoes not yet killed. Speed and base speed both get the same config
         * value.
         */
        public final void makeFlee(Entity entity) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            if (!entity.getComponent(FallState.class).isKilled()) {
                OriginState originState = entity.getComponent(OriginState.class);
                originState.setSpeed(GameConfig.INSTANCE.mosquitoFleeSpeed());
                originState.setBaseSpeed(GameConfig.INSTANCE.mosquitoFleeSpeed());
            }
        }
    }

    public HuntSystem(GameScreen gameUi, Blade blade) {
        Intrinsics.checkNotNullParameter(gameUi, "gameUi");
        Intrinsics.checkNotNullParameter(blade, "swiper");
        this.gameUi = gameUi;
        this.blade = blade;
        this.hitPos = new Vector2();
        this.tool = Weapon.HAND;
        this.weaponTimer = new CountdownTimer();
        this.swipeSoundCooldown = new CountdownTimer();
        // The slash callback writes into the same hitPos vector the tap path uses, so the
        // vector holds whichever position was set last.
        blade.setOnSlash((x, y) -> {
            this.hitPos.set(x, y);
            ExplosionSpawner.INSTANCE.spawnPangaHit(this.hitPos);
            // The swipe sound plays at most once until the swipe sound cooldown runs out
            if (!this.swipeSoundPlayed) {
                this.swipeSoundPlayed = true;
                this.swipeSoundCooldown.start(0.2f);
                Assets.lookup.getPangaSound().play(Settings.INSTANCE.getSfx());
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Acts only while Gdx.input.justTouched() is true, converting the pointer from screen to world-viewport
     * coordinates. It only plays sound and spawns effects. PANGA falls to default and gets nothing
     * here, since updateTool routes it to the blade.
     */
    private final void handleTap() {
        if (Gdx.input.justTouched()) {
            Intrinsics.checkNotNullExpressionValue(Gdx.input, "Gdx.input");
            float touchX = (float) Gdx.input.getX();
            Intrinsics.checkNotNullExpressionValue(Gdx.input, "Gdx.input");
            ViewportConverter.INSTANCE.toViewport(touchX, (float) Gdx.input.getY(), this.hitPos, GameWorld.getGameViewport());
            switch (this.tool) {
                case HAND:
                    Assets.lookup.getSlapSound().play(Settings.INSTANCE.getSfx());
                    ExplosionSpawner.INSTANCE.spawnHandHit(this.hitPos);
                    return;
                case RACKET:
                    Assets.lookup.getElectricSound().play(Settings.INSTANCE.getSfx());
                    EffectSpawner.INSTANCE.spawnElectricEffect(this.hitPos);
                    ExplosionSpawner.INSTANCE.spawnRacketHit(this.hitPos);
                    return;
                case BAZOOKA:
                    Assets.lookup.getExplosionSound().play(Settings.INSTANCE.getSfx());
                    EffectSpawner.INSTANCE.spawnExplosionEffect(this.hitPos);
                    ExplosionSpawner.INSTANCE.spawnBazookaHit(this.hitPos);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Exactly one input path is active: the blade for PANGA, taps for every other tool.
     * blade.update() still runs every frame, after its enabled state is set.
     */
    private final void updateTool() {
        switch (this.tool) {
            case PANGA:
                this.blade.setEnabled(true);
                break;
            default:
                this.blade.setEnabled(false);
                handleTap();
                break;
        }
        this.blade.update();
    }

    /**
     * The collected flag marks an item as already taken, so an item overlapping several hits is
     * collected once.
     */
    private final void collectItem(Entity entity) {
        MotionFlagState motionFlagState = entity.getComponent(MotionFlagState.class);
        if (motionFlagState.isCollected()) {
            return;
        }
        VelocityState velocityState = entity.getComponent(VelocityState.class);
        WeaponState weaponState = entity.getComponent(WeaponState.class);
        Vector2 position = velocityState.getPosition();
        float hypot = (float) Math.hypot(velocityState.getRadius(), velocityState.getRadius());
        // Only an ATTRACTTUBE lying outside the play area inset by radius·√2 on each side is
        // skipped. Every other item is collected wherever it lies.
        if (!Bounds.INSTANCE.isInside(position, hypot, hypot, GameConfig.INSTANCE.getWorldWidth() - hypot, GameConfig.INSTANCE.getWorldHeight() - hypot) && weaponState.getWeapon() == WeaponState.WeaponType.ATTRACTTUBE) {
            return;
        }
        // Both flags are set before the effect runs, so a later hit cannot take the item again.
        motionFlagState.setCollected(true);
        entity.getComponent(ToggleState.class).setWandering(false);
        switch (weaponState.getWeapon()) {
            case ATTRACTCAN:
                Assets.lookup.getSpraySound().play(Settings.INSTANCE.getSfx());
                EntitySpawner.INSTANCE.applyAttractCan(position);
                return;
            case REPELCAN:
                Assets.lookup.getSpraySound().play(Settings.INSTANCE.getSfx());
                EntitySpawner.INSTANCE.applyRepelCan(position);
                return;
            case POISONCAN:
                Assets.lookup.getSpraySound().play(Settings.INSTANCE.getSfx());
                EntitySpawner.INSTANCE.applyPoisonCan(position);
                return;
            case STICKYCAN:
                Assets.lookup.getSpraySound().play(Settings.INSTANCE.getSfx());
                EntitySpawner.INSTANCE.applyStickyCan(position);
                return;
            case ATTRACTTUBE:
                Assets.lookup.getTubeSound().play(Settings.INSTANCE.getSfx());
                EntitySpawner.INSTANCE.applyAttractTube(position);
                return;
            case REPELTUBE:
                Assets.lookup.getTubeSound().play(Settings.INSTANCE.getSfx());
                EntitySpawner.INSTANCE.applyRepelTube(position);
                return;
            case POISONTUBE:
                Assets.lookup.getTubeSound().play(Settings.INSTANCE.getSfx());
                EntitySpawner.INSTANCE.applyPoisonTube(position);
                return;
            case STICKYTUBE:
                Assets.lookup.getTubeSound().play(Settings.INSTANCE.getSfx());
                EntitySpawner.INSTANCE.applyStickyTube(position);
                return;
            // Weapon pickups swap the tool and start weaponTimer again with that weapon's
            // duration; when it runs out, update calls resetToHand. A new pickup replaces the
            // current weapon rather than stacking.
            case PANGA:
                this.gameUi.getWeaponWidget().setTimeLeftVisible(true);
                this.gameUi.getWeaponWidget().setWeapon(WeaponWidget.WeaponType.PANGA);
                Assets.lookup.getCoinSound().play(Settings.INSTANCE.getSfx());
                this.tool = Weapon.PANGA;
                startWeaponTimer(GameConfig.INSTANCE.pangaLifeSpan());
                return;
            case BAZOOKA:
                this.gameUi.getWeaponWidget().setTimeLeftVisible(true);
                this.gameUi.getWeaponWidget().setWeapon(WeaponWidget.WeaponType.BAZOOKA);
                Assets.lookup.getCoinSound().play(Settings.INSTANCE.getSfx());
                this.tool = Weapon.BAZOOKA;
                startWeaponTimer(GameConfig.INSTANCE.bazookaLifeSpan());
                return;
            case RACKET:
                this.gameUi.getWeaponWidget().setTimeLeftVisible(true);
                this.gameUi.getWeaponWidget().setWeapon(WeaponWidget.WeaponType.RACKET);
                Assets.lookup.getCoinSound().play(Settings.INSTANCE.getSfx());
                this.tool = Weapon.RACKET;
                startWeaponTimer(GameConfig.INSTANCE.racketLifeSpan());
                return;
            default:
                return;
        }
    }

    private final void startWeaponTimer(float duration) {
        this.weaponTimer.start(duration);
    }

    /**
     * Ashley returns live arrays, so entities added or removed later are seen without querying
     * again. Hits carry FlagsState, mosquitoes TimerState, and items WeaponState.
     */
    @Override
    public void addedToEngine(Engine engine) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        super.addedToEngine(engine);
        ImmutableArray<Entity> hits = engine.getEntitiesFor(Family.all(FlagsState.class).get());
        Intrinsics.checkNotNullExpressionValue(hits, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
        this.hitEntities = hits;
        ImmutableArray<Entity> mosquitoes = engine.getEntitiesFor(Family.all(TimerState.class).get());
        Intrinsics.checkNotNullExpressionValue(mosquitoes, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
        this.mosquitoEntities = mosquitoes;
        ImmutableArray<Entity> items = engine.getEntitiesFor(Family.all(WeaponState.class).get());
        Intrinsics.checkNotNullExpressionValue(items, "engine.getEntitiesFor(Fa\u2026onent::class.java).get())");
        this.itemEntities = items;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // The remaining time is shown before this frame's tick, so the display trails the timer by
        // one frame.
        this.gameUi.getWeaponWidget().setTimeLeft(this.weaponTimer.getRemaining());
        this.weaponTimer.update(deltaTime, () -> {
            resetToHand();
            return Unit.INSTANCE;
        });
        this.swipeSoundCooldown.update(deltaTime, () -> {
            this.swipeSoundPlayed = false;
            return Unit.INSTANCE;
        });
        updateTool();
        if (this.hitEntities != null) {
            Iterator<Entity> hitIterator = this.hitEntities.iterator();
            while (hitIterator.hasNext()) {
                Entity hit = hitIterator.next();
                // The combo restarts for every hit entity and is incremented before each kill, so
                // the first kill of a hit passes 1.
                this.comboCount = 0;
                FlagsState flagsState = hit.getComponent(FlagsState.class);
                VelocityState velocityState = hit.getComponent(VelocityState.class);
                // A hit is handled only while it is not yet resolved. Setting resolved afterwards makes
                // each hit count once.
                if (!flagsState.isResolved()) {
                    if (this.mosquitoEntities != null) {
                        Iterator<Entity> mosquitoIterator = this.mosquitoEntities.iterator();
                        while (mosquitoIterator.hasNext()) {
                            Entity mosquito = mosquitoIterator.next();
                            VelocityState mosquitoPos = mosquito.getComponent(VelocityState.class);
                            float distance = Vector2.dst(mosquitoPos.getPosition().x, mosquitoPos.getPosition().y, velocityState.getPosition().x, velocityState.getPosition().y);
                            // The kill radius is the hit's radius; the ring out to radius + fleeRingWidth only
                            // makes it flee. With radius 40 and fleeRingWidth 20, a mosquito at 30 dies,
                            // one at 50 is made to flee, and one at 70 is untouched.
                            if (distance < velocityState.getRadius()) {
                                if (!mosquito.getComponent(FallState.class).isKilled()) this.comboCount++;
                                Intrinsics.checkNotNullExpressionValue(mosquito, "it2");
                                // The hit's removeAfterResolve flag decides whether this kill counts toward a
                                // milestone.
                                companion.killMosquito(mosquito, this.gameUi, this.comboCount, true, flagsState.isRemoveAfterResolve());
                            } else if (distance < velocityState.getRadius() + flagsState.getFleeRingWidth()) {
                                Intrinsics.checkNotNullExpressionValue(mosquito, "it2");
                                companion.makeFlee(mosquito);
                            }
                        }
                        if (this.itemEntities != null) {
                            Iterator<Entity> itemIterator = this.itemEntities.iterator();
                            while (itemIterator.hasNext()) {
                                Entity item = itemIterator.next();
                                VelocityState itemPos = item.getComponent(VelocityState.class);
                                if (Vector2.dst(itemPos.getPosition().x, itemPos.getPosition().y, velocityState.getPosition().x, velocityState.getPosition().y) < velocityState.getRadius()) {
                                    Intrinsics.checkNotNullExpressionValue(item, "it2");
                                    collectItem(item);
                                }
                            }
                            flagsState.setResolved(true);
                            // removeAfterResolve hits are removed after one resolution. Others stay in
                            // the engine, marked resolved.
                            if (flagsState.isRemoveAfterResolve()) {
                                getEngine().removeEntity(hit);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("itemEntities");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mosquitoEntities");
                        throw null;
                    }
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hitEntities");
        throw null;
    }

    /**
     * Also runs when weaponTimer expires. Stops the timer, then reverts the tool and weapon
     * widget to HAND and hides the time-left label.
     */
    public final void resetToHand() {
        this.weaponTimer.stop();
        this.tool = Weapon.HAND;
        this.gameUi.getWeaponWidget().setTimeLeftVisible(false);
        this.gameUi.getWeaponWidget().setWeapon(WeaponWidget.WeaponType.HAND);
    }
}
