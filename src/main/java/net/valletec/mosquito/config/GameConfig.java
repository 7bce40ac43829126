/*
 * Keeps one shared instance that the game's systems ask for sizes, timings, speeds and points. The
 * world size and the debug switch are constants, and the game-over and paused flags are plain
 * fields that the game sets and reads. Every tuning getter goes back to the object given to
 * setTuning on each call and caches nothing, so replacing that object changes all later answers at
 * once. List-valued keys go through pick, which draws a fresh entry on every call, so two spawns
 * in a row can get different speeds, sizes or counts.
 */
package net.valletec.mosquito.config;

import java.util.List;

import kotlin.random.Random;

import net.valletec.mosquito.math.WeightedPicker;

/**
 * Process-wide singleton. It holds the fixed world size, the debug flag, the game-over and paused
 * flags, and serves the tuning values from the remote config set by setTuning. Those are read
 * on every call, so setTuning must have run first; a list setting gives one value picked at
 * random from its list on each call.
 */
public final class GameConfig {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    public static final GameConfig INSTANCE = new GameConfig();

    /**
     * The game world is 8 by 4.8 units. The stages and the text viewport use it times 100, which
     * gives 800 by 480.
     */
    private static final float WORLD_WIDTH = 8F;
    private static final float WORLD_HEIGHT = 4.8F;

    /**
     * A compile-time false, so isDebug() always returns false and the debug paths stay off unless
     * this constant is changed.
     */
    private static final boolean DEBUG = false;

    /**
     * Null until setTuning runs; every tuning getter below dereferences it, so calling one earlier
     * throws a NullPointerException.
     */
    private net.valletec.mosquito.platform.GameConfig tuning;

    /**
     * Both flags start false and are only changed through their setters.
     */
    private boolean gameOver;
    private boolean paused;

    private GameConfig() {}

    /**
     * Takes the reference as given, with no check, and a null puts the tuning getters back into
     * the throwing state.
     */
    public final void setTuning(net.valletec.mosquito.platform.GameConfig tuning) {
        this.tuning = tuning;
    }

    /**
     * The config set by setTuning, null before then. Its isReady() is true once its defaults
     * are readable.
     */
    public final net.valletec.mosquito.platform.GameConfig getTuning() {
        return tuning;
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
    public final boolean isGameOver() {
        return gameOver;
    }

    public final void setGameOver(boolean value) {
        gameOver = value;
    }

    /**
     * The paused flag: set while the pause dialog shows.
     */
    public final boolean isPaused() {
        return paused;
    }

    public final void setPaused(boolean value) {
        paused = value;
    }

    // Lives at the start and on continue (MAX_LIVES).
    public final int maxLives() {
        return tuning.getLives();
    }

    // How long the hint label and a floating text show (TEXT_LIFE_SPAN).
    public final float textLifeSpan() {
        return tuning.getTextLifeSpan();
    }

    // Wait before the first mosquito wave (TIME_TO_GAME_START).
    public final float timeToGameStart() {
        return tuning.getTimeToGameStart();
    }

    // Wait after each wave (BREAK_TIME).
    public final float breakTime() {
        // A new break length is drawn on every call, so a caller that needs the same value twice
        // should read it once and keep it.
        return pick(tuning.getBreakTimes());
    }

    // Length of a wave (RUN_TIME).
    public final float runTime() {
        return pick(tuning.getRunTimes());
    }

    // Mosquitoes kept alive during a wave (MOSQUITO_SPAWN_COUNT).
    public final int mosquitoSpawnCount() {
        return pick(tuning.getMosquitoSpawnCounts());
    }

    // Time between item spawn checks (TIME_TO_ITEM_SPAWN).
    public final float itemSpawnDelay() {
        // Each check draws its own delay, so the gaps between item checks vary within the listed
        // values.
        return pick(tuning.getItemSpawnDelays());
    }

    // Most items on screen (MAX_ITEMS).
    public final int maxItems() {
        // A single value rather than a list, so the cap is the same on every check.
        return tuning.getMaxItems();
    }

    // Items spawned per check (ITEM_SPAWN_COUNT).
    public final int itemSpawnCount() {
        return pick(tuning.getItemSpawnCounts());
    }

    // Name of the item to spawn, weighted by ITEM_PROBABILITIES.
    public final String pickItemName() {
        // Unlike the list keys, this hands the whole probability table to WeightedPicker, so names
        // with larger weights come up more often.
        return WeightedPicker.INSTANCE.pickWeighted(tuning.getItemProbabilities());
    }

    // Mosquito size (MOSQUITO_SIZE).
    public final float mosquitoSize() {
        return pick(tuning.getMosquitoSizes());
    }

    // Whether a new mosquito is noisy, ISNOISY being the percent chance.
    public final boolean rollNoisy() {
        // The chance is read fresh on each roll, so a tuning change applies from the next mosquito
        // on.
        return WeightedPicker.INSTANCE.rollChance(tuning.getNoisyChance());
    }

    // Mosquito speed (MOSQUITO_SPEED).
    public final float mosquitoSpeed() {
        return pick(tuning.getMosquitoSpeeds());
    }

    // Waypoints on a mosquito's path (MOSQUITO_STEP_COUNT).
    public final int mosquitoStepCount() {
        return pick(tuning.getMosquitoStepCounts());
    }

    // Taken off half the size to give the hit radius (BOUNDING_RADIUS_REDUCTION).
    public final float boundingRadiusReduction() {
        // Worked: a mosquito of size 0.5 with a reduction of 0.05 gets a hit radius of 0.25 − 0.05
        // = 0.2.
        return tuning.getBoundingRadiusReduction();
    }

    // Fall speed of a killed mosquito (FALL_SPEED).
    public final float fallSpeed() {
        return tuning.getFallSpeed();
    }

    // Item size (ITEM_SIZE).
    public final float itemSize() {
        return tuning.getItemSize();
    }

    // Item speed (ITEM_SPEED).
    public final float itemSpeed() {
        return pick(tuning.getItemSpeeds());
    }

    // Starting sprite angle of an item; it has no key, and TargetMovementSystem turns the item
    // toward its target on every frame.
    public final int startAngle() {
        // Fixed at 0 and independent of tuning, so it can be read even before setTuning.
        return 0;
    }

    // Item lifetime (ITEM_LIFE_SPAN).
    public final float itemLifeSpan() {
        return tuning.getItemLifeSpan();
    }

    // Delay before a picked-up item is removed (ITEM_DEATH_SPAN).
    public final float itemDeathSpan() {
        return tuning.getItemDeathSpan();
    }

    // Width of the flee ring outside a hit's kill radius (HIT_OFFSET).
    public final float hitOffset() {
        return tuning.getHitOffset();
    }

    // Lifetime of a hit (HIT_LIFE_SPAN).
    public final float hitLifeSpan() {
        return tuning.getHitLifeSpan();
    }

    // Hit sizes of the hand (HAND_HIT_SIZE), bazooka (BAZOOKA_HIT_SIZE), panga (PANGA_HIT_SIZE)
    // and racket (RACKET_HIT_SIZE).
    public final float handHitSize() {
        return tuning.getHandHitSize();
    }

    public final float bazookaHitSize() {
        return tuning.getBazookaHitSize();
    }

    public final float pangaHitSize() {
        return tuning.getPangaHitSize();
    }

    public final float racketHitSize() {
        return tuning.getRacketHitSize();
    }

    // Points for a noisy kill (MOSQUITO_NOISY_POINT) and for any other kill (MOSQUITO_POINT).
    public final long noisyMosquitoPoints() {
        return tuning.getNoisyMosquitoPoints();
    }

    public final long mosquitoPoints() {
        return tuning.getMosquitoPoints();
    }

    // Mosquito speed after a near miss (MOSQUITO_FLEE_SPEED).
    public final float mosquitoFleeSpeed() {
        return tuning.getMosquitoFleeSpeed();
    }

    // How long the panga (WEAPON_PANGA_LIFE_SPAN), bazooka (WEAPON_BAZOOKA_LIFE_SPAN) and racket
    // (WEAPON_RACKET_LIFE_SPAN) last.
    public final float pangaLifeSpan() {
        return tuning.getPangaLifeSpan();
    }

    public final float bazookaLifeSpan() {
        return tuning.getBazookaLifeSpan();
    }

    public final float racketLifeSpan() {
        return tuning.getRacketLifeSpan();
    }

    // Mosquito speed inside a sticky zone (STUCK_SPEED).
    public final float stuckSpeed() {
        return tuning.getStuckSpeed();
    }

    // Size and life span of the blood splat a kill leaves (BLOOD_SIZE, BLOOD_LIFE_SPAN).
    public final float bloodSize() {
        return tuning.getBloodSize();
    }

    public final float bloodLifeSpan() {
        return tuning.getBloodLifeSpan();
    }

    // Life span of an attract zone (ATTRACT_LIFE_SPAN) and of a poison zone (POISON_LIFE_SPAN).
    public final float attractLifeSpan() {
        return tuning.getAttractLifeSpan();
    }

    public final float poisonLifeSpan() {
        return tuning.getPoisonLifeSpan();
    }

    // Life span of a repel or sticky zone (RESULT_LIFE_SPAN), the size of every zone made by a
    // collected item (RESULT_SIZE) and the speed it drifts at (RESULT_SPEED).
    public final float resultLifeSpan() {
        return tuning.getResultLifeSpan();
    }

    public final float resultSize() {
        return tuning.getResultSize();
    }

    public final float resultSpeed() {
        // Drawn once per zone, so two zones spawned one after the other can drift at different
        // speeds.
        return pick(tuning.getResultSpeeds());
    }

    // How far apart LabelSystem keeps floating texts, about one line of the font in world units;
    // it has no key.
    public final float textSpacing() {
        // 0.25 units is 25 pixels, since the 8-unit world spans 800 pixels.
        return 0.25F;
    }

    // Every value of the list is equally likely.
    private static <T> T pick(List<T> values) {
        // Random.Default.nextInt(n) gives 0 to n−1, so for a list [1.5, 2, 3] a draw of 2 returns
        // 3. An empty list makes nextInt throw IllegalArgumentException, so each list key needs at
        // least one entry.
        return values.get(Random.Default.nextInt(values.size()));
    }
}
