/*
 * Two feed actions, liking and unliking; @Keep keeps the enum through code shrinking, and
 * getEntries returns an EnumEntries list built once from values().
 */
package co.jaltavo.app.core.data.comments.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FeedAction {
    LIKE,
    UNLIKE;

    public static EnumEntries<FeedAction> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(FeedAction.values());
}
