package net.valletec.mosquito.config;

import java.util.List;

import kotlin.random.Random;

import net.valletec.mosquito.math.WeightedPicker;

/**
 * Process-wide singleton. It holds the fixed world size, the debug flag, the game-over and paused
 * flags, and serves the tuning values from the remote config set by setOverrides. Those are read
 * on every call, so setOverrides must have run first; a list setting gives one value picked at
 * random from its list on each call.
 */
public final class GameConfig {
    public static final GameConfig INSTANCE = new GameConfig();

    /**
     * The game world is 8 by 4.8 units. The stages and the text viewport use it times 100, which
     * gives 800 by 480.
     */
    private static final float WORLD_WIDTH = 8F;
    private static final float WORLD_HEIGHT = 4.8F;

    private static final boolean DEBUG = false;

    private net.valletec.mosquito.platform.GameConfig overrides;

    private boolean gameOver;
    private boolean paused;

    private GameConfig() {}

    public final void setOverrides(net.valletec.mosquito.platform.GameConfig overrides) {
        this.overrides = overrides;
    }

    /**
     * The config set by setOverrides, null before then. Its isEnabled() is true once its defaults
     * are readable.
     */
    public final net.valletec.mosquito.platform.GameConfig getLoginService() {
        return overrides;
    }

    public final float getWorldWidth() {
        return WORLD_WIDTH;
    }

    public final float getWorldHeight() {
        return WORLD_HEIGHT;
    }

    /**
     * Turns on the stages' debug lines and the debug render systems.
     */
    public final boolean isDebug() {
        return DEBUG;
    }

    /**
     * The game-over flag: set when the last life is lost, cleared on continue and restart.
     */
    public final boolean getSoundEnabled() {
        return gameOver;
    }

    public final void setSoundEnabled(boolean value) {
        gameOver = value;
    }

    /**
     * The paused flag: set while the pause dialog shows.
     */
    public final boolean getDebugEnabled() {
        return paused;
    }

    public final void setDebugEnabled(boolean value) {
        paused = value;
    }

    // Lives at the start and on continue (MAX_LIVES).
    public final int maxLives() {
        return overrides.getLives();
    }

    // How long the hint label and a floating text show (TEXT_LIFE_SPAN).
    public final float getGravity() {
        return overrides.getGravity();
    }

    // Wait before the first mosquito wave (TIME_TO_GAME_START).
    public final float gravity() {
        return overrides.getRotationSpeed();
    }

    // Wait after each wave (BREAK_TIME).
    public final float lifetime() {
        return pick(overrides.getWeights());
    }

    // Length of a wave (RUN_TIME).
    public final float randomSpeed() {
        return pick(overrides.getRunTimes());
    }

    // Mosquitoes kept alive during a wave (MOSQUITO_SPAWN_COUNT).
    public final int burstCount() {
        return pick(overrides.getPointValues());
    }

    // Time between item spawn checks (TIME_TO_ITEM_SPAWN).
    public final float startCredit() {
        return pick(overrides.getDelays());
    }

    // Most items on screen (MAX_ITEMS).
    public final int maxCount() {
        return overrides.getMaxCount();
    }

    // Items spawned per check (ITEM_SPAWN_COUNT).
    public final int pickRewardCount() {
        return pick(overrides.getComboThresholds());
    }

    // Name of the item to spawn, weighted by ITEM_PROBABILITIES.
    public final String pickWeaponType() {
        return WeightedPicker.INSTANCE.pickWeighted(overrides.getProbabilityTable());
    }

    // Mosquito size (MOSQUITO_SIZE).
    public final float hitChance() {
        return pick(overrides.getSpeeds());
    }

    // Whether a new mosquito is noisy, ISNOISY being the percent chance.
    public final boolean isSpawnAllowed() {
        return WeightedPicker.INSTANCE.rollChance(overrides.getStartX());
    }

    // Mosquito speed (MOSQUITO_SPEED).
    public final float spawnRate() {
        return pick(overrides.getOffsets());
    }

    // Waypoints on a mosquito's path (MOSQUITO_STEP_COUNT).
    public final int pickSpawnCount() {
        return pick(overrides.getLevelIds());
    }

    // Taken off half the size to give the hit radius (BOUNDING_RADIUS_REDUCTION).
    public final float dropChance() {
        return overrides.getSpawnChance();
    }

    // Fall speed of a killed mosquito (FALL_SPEED).
    public final float comboWindow() {
        return overrides.getScale();
    }

    // Item size (ITEM_SIZE).
    public final float jumpForce() {
        return overrides.getScoreMultiplier();
    }

    // Item speed (ITEM_SPEED).
    public final float wingFlapRate() {
        return pick(overrides.getAngles());
    }

    // Starting sprite angle of an item; it has no key, and TargetMovementSystem turns the item
    // toward its target on every frame.
    public final int startAngle() {
        return 0;
    }

    // Item lifetime (ITEM_LIFE_SPAN).
    public final float lavaSpeed() {
        return overrides.getMinSpeed();
    }

    // Delay before a picked-up item is removed (ITEM_DEATH_SPAN).
    public final float glowRadius() {
        return overrides.getSpread();
    }

    // Width of the flee ring outside a hit's kill radius (HIT_OFFSET).
    public final float flashDuration() {
        return overrides.getSpawnDelay();
    }

    // Lifetime of a hit (HIT_LIFE_SPAN).
    public final float shieldTime() {
        return overrides.getStartY();
    }

    // Hit sizes of the hand (HAND_HIT_SIZE), bazooka (BAZOOKA_HIT_SIZE), panga (PANGA_HIT_SIZE)
    // and racket (RACKET_HIT_SIZE).
    public final float shakeStrength() {
        return overrides.getLaunchSpeed();
    }

    public final float tapRadius() {
        return overrides.getDamping();
    }

    public final float roamRadius() {
        return overrides.getFriction();
    }

    public final float swatSpeed() {
        return overrides.getSpeedMultiplier();
    }

    // Points for a noisy kill (MOSQUITO_NOISY_POINT) and for any other kill (MOSQUITO_POINT).
    public final long retryDelay() {
        return overrides.getSeed();
    }

    public final long timeoutMillis() {
        return overrides.getDurationMillis();
    }

    // Mosquito speed after a near miss (MOSQUITO_FLEE_SPEED).
    public final float pulseRate() {
        return overrides.getDifficultyScale();
    }

    // How long the panga (WEAPON_PANGA_LIFE_SPAN), bazooka (WEAPON_BAZOOKA_LIFE_SPAN) and racket
    // (WEAPON_RACKET_LIFE_SPAN) last.
    public final float pangaCooldown() {
        return overrides.getBonusChance();
    }

    public final float maxDistance() {
        return overrides.getBounce();
    }

    public final float minSpeed() {
        return overrides.getElasticity();
    }

    // Mosquito speed inside a sticky zone (STUCK_SPEED).
    public final float baseSpeed() {
        return overrides.getMaxSpeed();
    }

    // Size and life span of the blood splat a kill leaves (BLOOD_SIZE, BLOOD_LIFE_SPAN).
    public final float bloodSize() {
        return overrides.getHitRadius();
    }

    public final float bloodLifeSpan() {
        return overrides.getTimeLimit();
    }

    // Life span of an attract zone (ATTRACT_LIFE_SPAN) and of a poison zone (POISON_LIFE_SPAN).
    public final float attractLifeSpan() {
        return overrides.getSpeedBoost();
    }

    public final float poisonLifeSpan() {
        return overrides.getRadius();
    }

    // Life span of a repel or sticky zone (RESULT_LIFE_SPAN), the size of every zone made by a
    // collected item (RESULT_SIZE) and the speed it drifts at (RESULT_SPEED).
    public final float resultLifeSpan() {
        return overrides.getAlpha();
    }

    public final float resultSize() {
        return overrides.getFadeTime();
    }

    public final float resultSpeed() {
        return pick(overrides.getTimings());
    }

    // How far apart LabelSystem keeps floating texts, about one line of the font in world units;
    // it has no key.
    public final float textSpacing() {
        return 0.25F;
    }

    // Every value of the list is equally likely.
    private static <T> T pick(List<T> values) {
        return values.get(Random.Default.nextInt(values.size()));
    }
}
