package co.jaltavo.app.feature.contact.ui;

import ui.fragment.ActivityChromeObserver;

import co.jaltavo.app.core.analytics.AnalyticsScreenName;

import kotlin.Lazy;

import app.mentions.ContactPhoneLoader;

import tracking.ScreenViewObserver;

// Builds the lazily created helpers of ContactListFragment, chosen by kind.
public final class ContactListFactory implements k6.a_2 {
    public final int kind;
    public final ContactListFragment fragment;

    public ContactListFactory(ContactListFragment contactListFragment, int i) {
        this.kind = i;
        this.fragment = contactListFragment;
    }

    @Override
    public final Object c() {
        int i = this.kind;
        ContactListFragment contactListFragment = this.fragment;
        // 0 gives a ContactPhoneLoader and 1 an ActivityChromeObserver. Every other value, not
        // just 2, builds the ScreenViewObserver.
        switch (i) {
            case 0:
                p6.k_2[] properties = ContactListFragment.delegatedProperties;
                return new ContactPhoneLoader(contactListFragment, false);
            case 1:
                p6.k_2[] properties2 = ContactListFragment.delegatedProperties;
                return new ActivityChromeObserver(contactListFragment, false, 2, null);
            default:
                p6.k_2[] properties3 = ContactListFragment.delegatedProperties;
                // Reading args forces the lazy nav args, so the fragment's arguments
                // must be in place before this kind is built.
                return new ScreenViewObserver(AnalyticsScreenName.SYNC_CONTACTS, ((ContactListFragmentArgs) ((Lazy) contactListFragment.args).getValue()).userHandle);
        }
    }
}
