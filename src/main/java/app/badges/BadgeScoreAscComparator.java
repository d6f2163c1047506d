/*
 * Orders BadgeDto items by score, lowest first, using Kotlin's compareValues; any other element
 * type throws ClassCastException.
 */
package app.badges;

import co.jaltavo.app.core.data.badges.model.BadgeDto;

import java.util.Comparator;

public final class BadgeScoreAscComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BadgeDto) obj).getScore(), ((BadgeDto) obj2).getScore());
    }
}
