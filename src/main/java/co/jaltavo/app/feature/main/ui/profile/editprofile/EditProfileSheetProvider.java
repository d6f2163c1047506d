/*
 * Lazy factory for the edit-profile fragment: each call builds a new ActivityChromeObserver for
 * that fragment with the flag false.
 */
package co.jaltavo.app.feature.main.ui.profile.editprofile;

import ui.fragment.ActivityChromeObserver;

import functions.ComposeLambda0;

public final class EditProfileSheetProvider implements ComposeLambda0 {
    public final EditProfileFragment fragment;

    public EditProfileSheetProvider(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    public final ActivityChromeObserver get() {
        return new ActivityChromeObserver(this.fragment, false);
    }

    /**
     * invoke delegates to get, so each call returns a fresh instance rather than a cached one.
     */
    @Override
    public final Object invoke() {
        return get();
    }
}
