/*
 * Two title actions, each holding a string identical to its constant name and returned by
 * getValue; getEntries returns one EnumEntries list built at class load, and @Keep protects the
 * type from shrinking.
 */
package co.jaltavo.app.core.model.comments;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TitleAction {
    WATCHED("WATCHED"),
    QUEUED("QUEUED");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    TitleAction(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<TitleAction> getEntries() {
        return entries;
    }
}
