package net.valletec.mosquito.platform;

import java.util.List;

import net.valletec.mosquito.data.ProbabilityItem;

/**
 * Tuning values read by the game. The interface fixes no units or ranges. Nothing here ties the
 * lengths of the lists to one another or to getMaxCount.
 */
public interface GameConfig {
    List<Float> getAngles();

    float getSpeedMultiplier();

    float getMaxSpeed();

    float getDifficultyScale();

    float getStartY();

    float getSpawnChance();

    float getTimeLimit();

    float getRadius();

    List<ProbabilityItem> getProbabilityTable();

    long getSeed();

    float getBounce();

    List<Float> getTimings();

    long getDurationMillis();

    float getDamping();

    float getAlpha();

    float getMinSpeed();

    List<Float> getDelays();

    float getScoreMultiplier();

    List<Float> getSpawnDelays();

    List<Float> getRunTimes();

    List<Float> getWeights();

    float getStartX();

    float getGravity();

    float getScale();

    float getBonusChance();

    List<Integer> getPointValues();

    float getSpawnDelay();

    float getLaunchSpeed();

    int getMaxCount();

    List<Integer> getLevelIds();

    List<Float> getOffsets();

    float getElasticity();

    List<Float> getSpeeds();

    float getSpeedBoost();

    float getFadeTime();

    float getFriction();

    float getRotationSpeed();

    float getSpread();

    float getHitRadius();

    boolean isEnabled();

    int getLives();

    List<Integer> getComboThresholds();
}
