/*
 * Casts both arguments to ProbabilityItem and compares their probabilities, for sorting weighted
 * item lists.
 */
package net.valletec.mosquito.math;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import net.valletec.mosquito.data.ProbabilityItem;

/**
 * Orders items by descending probability
 */
public final class ProbabilityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T a, final T b) {
        // Passing b before a reverses the natural order.
        return ComparisonsKt.compareValues(((ProbabilityItem)b).getProbability(), ((ProbabilityItem)a).getProbability());
    }
}
