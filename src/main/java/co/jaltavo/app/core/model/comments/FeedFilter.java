/*
 * Five feed filter constants; getEntries returns one EnumEntries list built from values() when the
 * class loads, and @Keep protects the type from shrinking.
 */
package co.jaltavo.app.core.model.comments;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FeedFilter {
    ALL,
    FOLLOWING,
    NON_FOLLOWING,
    OWN,
    OTHERS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FeedFilter> getEntries() {
        return entries;
    }
}
