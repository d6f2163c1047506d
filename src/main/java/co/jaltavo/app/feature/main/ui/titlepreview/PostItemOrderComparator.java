package co.jaltavo.app.feature.main.ui.titlepreview;

import co.jaltavo.app.core.ui.postitem.PostItemData2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders post items by their feed item's posting time, latest first. */
public final class PostItemOrderComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Arguments are swapped so a later timePosted comes first; compareValues ranks null
        // lowest, so those items go last.
        return ComparisonsKt.compareValues(((PostItemData2) second).getFeedItem().getTimePosted(), ((PostItemData2) first).getFeedItem().getTimePosted());
    }
}
