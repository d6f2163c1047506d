/*
 * One zero-argument callback class serves five roles for a ProfileFragment, chosen by the action
 * code given at construction. Codes 0 and 1 read the user handle and the visiting flag from the
 * fragment's arguments. Code 2 records a back event and then navigates. Code 3 builds an injection
 * object from two lazy values, and any other code builds a PageLoadTracker.
 */
package co.jaltavo.app.feature.main.ui.profile;

import android.os.BaseBundle;

import injection.ProfileInjection;

import co.jaltavo.app.core.analytics.AnalyticsEvent;

import functions.ComposeLambda0;

import kotlin.Unit;

public final class ProfileFragmentProvider implements ComposeLambda0 {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileFragmentProvider(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
    }

    @Override
    public final Object get() {
        int action = this.action;
        ProfileFragment profileFragment = this.fragment;
        Object valueOf;
        switch (action) {
            case 0:
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                BaseBundle arguments = profileFragment.getArguments();
                // Without an arguments bundle this case returns null rather than a default, so
                // callers must handle null.
                if (arguments != null) {
                    valueOf = arguments.getString("userHandle", null);
                } else {
                    valueOf = null;
                }

                return valueOf;

            case 1:
                ProfileFragment.Companion companion2 = ProfileFragment.Companion;
                BaseBundle arguments2 = profileFragment.getArguments();
                if (arguments2 != null) {
                    // With a bundle but no key, getBoolean falls back to false; without a bundle
                    // the result is null, not false.
                    valueOf = Boolean.valueOf(arguments2.getBoolean("visitingProfile", false));
                } else {
                    valueOf = null;
                }

                return valueOf;

            case 2:
                ProfileFragment.Companion companion3 = ProfileFragment.Companion;
                profileFragment.trackEventWithCallback(AnalyticsEvent.BACK, null);
                androidx.navigation.fragment.c_2.a(profileFragment).s();
                return Unit.INSTANCE;

            case 3:
                ProfileFragment.Companion companion4 = ProfileFragment.Companion;
                // Both lazy values are forced here, and the casts expect a String and a Boolean,
                // either of which may be null.
                return ProfileInjection.create((String) profileFragment.lazyFlagA.getValue(), (Boolean) profileFragment.isFeatureEnabled.getValue());

            // Every action value other than 0 through 3, including negative ones, lands here.
            default:
                ProfileFragment.Companion companion5 = ProfileFragment.Companion;
                return new PageLoadTracker((String) profileFragment.lazyFlagA.getValue());

        }
    }
}
