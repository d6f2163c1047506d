/*
 * Navigation directions to the profile destination, carrying the user handle and whether the
 * profile is being visited.
 */
package co.jaltavo.app.feature.main.ui.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class OpenProfileDirections implements NavDirections {
    public final String userHandle;
    public final boolean visitingProfile;

    public OpenProfileDirections(String userHandle, boolean visitingProfile) {
        this.userHandle = userHandle;
        this.visitingProfile = visitingProfile;
    }

    // Navigation action id
    @Override
    public int getActionId() {
        return 2131362694;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call. The keys must match the argument names the
        // destination reads, and a null handle is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("userHandle", userHandle);
        bundle.putBoolean("visitingProfile", visitingProfile);
        return bundle;
    }
}
