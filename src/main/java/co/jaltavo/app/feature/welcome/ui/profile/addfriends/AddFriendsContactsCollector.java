/*
 * Takes each contacts list emitted by a flow and hands it to the add-friends view model, passing
 * true with it.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class AddFriendsContactsCollector implements FlowCollector {
    public final AddFriendsFragment fragment;

    public AddFriendsContactsCollector(AddFriendsFragment addFriendsFragment) {
        this.fragment = addFriendsFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast assumes every emitted value is a List; any other type throws
        // ClassCastException.
        List list = (List) value;
        this.fragment.getAddFriendsViewModel().setContacts(list, true);
        return Unit.INSTANCE;
    }
}
