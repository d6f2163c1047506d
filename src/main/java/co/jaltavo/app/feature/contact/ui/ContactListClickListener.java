/*
 * Click handler that refreshes the contacts live data of the fragment's view model, whichever view
 * was clicked.
 */
package co.jaltavo.app.feature.contact.ui;

import android.view.View;

public final class ContactListClickListener implements View.OnClickListener {
    public final ContactListFragment fragment;

    public ContactListClickListener(ContactListFragment contactListFragment) {
        this.fragment = contactListFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel().getContactsLiveData().refresh();
    }
}
