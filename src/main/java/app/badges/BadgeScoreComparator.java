/*
 * Compares BadgeDto items by score in ascending order, exactly as BadgeScoreAscComparator does;
 * other element types throw ClassCastException.
 */
package app.badges;

import co.jaltavo.app.core.data.badges.model.BadgeDto;

import java.util.Comparator;

public final class BadgeScoreComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BadgeDto) obj).getScore(), ((BadgeDto) obj2).getScore());
    }
}
