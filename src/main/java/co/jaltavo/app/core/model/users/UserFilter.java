/*
 * Five user filter constants; getEntries returns one EnumEntries list built from values() at class
 * load, and @Keep shields the type from shrinking.
 */
package co.jaltavo.app.core.model.users;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UserFilter {
    FOLLOWING,
    FOLLOWERS,
    BLOCKED,
    NON_FOLLOWING,
    MUTUAL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UserFilter> getEntries() {
        return entries;
    }
}
