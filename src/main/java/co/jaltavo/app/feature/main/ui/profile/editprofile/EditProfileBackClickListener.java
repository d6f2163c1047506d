/*
 * Click listener that pops the edit-profile fragment's navigation back stack; when nothing is left
 * to pop, popBackStack returns false and that result is ignored.
 */
package co.jaltavo.app.feature.main.ui.profile.editprofile;

import android.view.View;

public final class EditProfileBackClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditProfileBackClickListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
