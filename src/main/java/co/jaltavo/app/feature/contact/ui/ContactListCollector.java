/*
 * Collects lists from a flow and passes each one to the fragment's contact view model as phone
 * numbers, with the flag set to true.
 */
package co.jaltavo.app.feature.contact.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final class ContactListCollector<T> implements FlowCollector {
    public final ContactListFragment fragment;

    public ContactListCollector(ContactListFragment contactListFragment) {
        this.fragment = contactListFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        p6.k_2[] properties = ContactListFragment.delegatedProperties;
        // The true flag sets this path apart from the denied-permission path in
        // PermissionResultCollector, which passes an empty list with false.
        this.fragment.getContactViewModel().updatePhoneNumbers(list, true);
        return Unit.INSTANCE;
    }
}
