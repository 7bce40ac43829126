/*
 * Read-only tuning values for gameplay: speeds, hit sizes, life spans, spawn delays and counts,
 * point values, item probabilities, lives and a readiness flag. Values come either as single
 * numbers or as lists, with float for most measures, long for point values and int for counts.
 */
package net.valletec.mosquito.platform;

import java.util.List;

import net.valletec.mosquito.data.ProbabilityItem;

/**
 * Tuning values read by the game. The interface fixes no units or ranges. Nothing here ties the
 * lengths of the lists to one another or to getMaxItems.
 */
public interface GameConfig {
    List<Float> getItemSpeeds();

    float getRacketHitSize();

    float getStuckSpeed();

    float getMosquitoFleeSpeed();

    float getHitLifeSpan();

    float getBoundingRadiusReduction();

    float getBloodLifeSpan();

    float getPoisonLifeSpan();

    /**
     * Each element is a ProbabilityItem; the interface places no rule on their values or their
     * count.
     */
    List<ProbabilityItem> getItemProbabilities();

    long getNoisyMosquitoPoints();

    float getBazookaLifeSpan();

    List<Float> getResultSpeeds();

    long getMosquitoPoints();

    float getBazookaHitSize();

    float getResultLifeSpan();

    float getItemLifeSpan();

    List<Float> getItemSpawnDelays();

    float getItemSize();

    List<Float> getMosquitoSpawnDelays();

    List<Float> getRunTimes();

    List<Float> getBreakTimes();

    float getNoisyChance();

    float getTextLifeSpan();

    float getFallSpeed();

    float getPangaLifeSpan();

    List<Integer> getMosquitoSpawnCounts();

    float getHitOffset();

    float getHandHitSize();

    int getMaxItems();

    List<Integer> getMosquitoStepCounts();

    List<Float> getMosquitoSpeeds();

    float getRacketLifeSpan();

    List<Float> getMosquitoSizes();

    float getAttractLifeSpan();

    float getResultSize();

    float getPangaHitSize();

    float getTimeToGameStart();

    float getItemDeathSpan();

    float getBloodSize();

    /**
     * The only boolean member; the interface does not say which other getters depend on it.
     */
    boolean isReady();

    int getLives();

    List<Integer> getItemSpawnCounts();
}
