package co.jaltavo.app.feature.main.ui.profile.editprofile;

import sheet.SheetManager;

import functions.ComposeLambda0;

/**
 * Each get() call builds a new SheetManager for the edit fragment; repeated calls give separate
 * instances.
 */
public final class EditProfileSheetProvider implements ComposeLambda0 {
    public final EditProfileFragment fragment;

    public EditProfileSheetProvider(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final Object get() {
        int stability = EditProfileFragment.STABILITY;
        return new SheetManager(this.fragment, false, 2, null);
    }
}
