/*
 * Requests the READ_CONTACTS permission through the permission launcher of the fragment's contact
 * loader. It does this on any click, whichever view was clicked.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends;

import android.view.View;

import android.Manifest;

public final class AddFriendsFragmentClickListener implements View.OnClickListener {

    public final AddFriendsFragment fragment;

    public AddFriendsFragmentClickListener(AddFriendsFragment addFriendsFragment) {
        this.fragment = addFriendsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getContactPhoneLoader().getContactPermissionLauncher().launch(Manifest.permission.READ_CONTACTS);
    }
}
