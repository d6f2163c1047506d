/*
 * Compares two reaction sums by count so a sort puts the highest count first.
 */
package app.sorting2;

import co.jaltavo.app.core.model.comments.ReactionSum;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/** Orders reaction sums by count, highest first. */
public final class ReactionSumComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Passing second's count first reverses the order: counts 2 and 5 compare as 5 against 2,
        // giving a positive result that places 5 ahead.
        return ComparisonsKt.compareValues(((ReactionSum) second).getCount(), ((ReactionSum) first).getCount());
    }
}
