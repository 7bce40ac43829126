package net.valletec.mosquito.math;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import net.valletec.mosquito.data.ProbabilityItem;

public final class WeightedPicker {

    public static final WeightedPicker INSTANCE = new WeightedPicker();

    private WeightedPicker() {
        // private
    }

    /**
     * Rolls the dice
     * @param chance chance of dice rolling. Values 0..100
     * @return true if the roll is below [chance]
     */
    public final boolean rollChance(final float chance) {
        return Random.Default.nextInt(100) < chance;
    }

    /**
     * Randomly picks an item from a weighted list
     * @param probs weighted item list
     * @return random item from [probs] picked by probability
     */
    public final <T> T pickWeighted(final List<ProbabilityItem> probs) {
        int totalWeighting = 0;
        for (final ProbabilityItem entry : probs) {
            totalWeighting += entry.getProbability();
        }
        int roll = Random.Default.nextInt(totalWeighting);
        if (probs.size() > 1) {
            // Sorts the caller's list in place, highest probability first, so the list order
            // changes.
            CollectionsKt.sortWith(probs, new ProbabilityComparator<>());
        }
        // Walks the cumulative weights. With weights 5, 3, 2, a roll of 6 passes the first item (6
        // - 5 = 1) and returns the second.
        for (final ProbabilityItem entry : probs) {
            if (roll < entry.getProbability()) {
                // The name is cast to T unchecked, so a mismatched T fails at the caller.
                return (T)entry.getName();
            }
            roll -= entry.getProbability();
        }

        return (T)CollectionsKt.last(probs);
    }

}
