/*
 * Reacts to each contacts-permission result emitted by a flow. It shows or hides the contacts
 * prompt and logs an allow or don't-allow analytics event. It then either starts listening for
 * contacts or replaces the view model's contacts with an empty list.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends;

import co.jaltavo.app.core.analytics.AnalyticsEvent;
import co.jaltavo.app.core.analytics.AnalyticsNamespace;
import co.jaltavo.app.core.analytics.AnalyticsTracker;
import co.jaltavo.app.core.analytics.ReportingEvent;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class AddFriendsPermissionCollector implements FlowCollector {
    public final AddFriendsFragment fragment;

    public AddFriendsPermissionCollector(AddFriendsFragment addFriendsFragment) {
        this.fragment = addFriendsFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Boolean bool = (Boolean) value;
        // A null result is ignored, so the prompt, analytics and contacts stay untouched.
        if (bool == null) {
            return Unit.INSTANCE;
        }
        boolean booleanValue = bool.booleanValue();
        AddFriendsFragment addFriendsFragment = this.fragment;
        // Prompt visibility follows the result directly: true shows the prompt and false hides it.
        addFriendsFragment.setContactsPromptVisible(booleanValue);
        if (bool.booleanValue()) {
            AnalyticsTracker.Companion.logEvent(new ReportingEvent(AnalyticsNamespace.SYNC_CONTACTS, AnalyticsEvent.ALLOW, null));
            addFriendsFragment.listenForContacts();
        } else {
            AnalyticsTracker.Companion.logEvent(new ReportingEvent(AnalyticsNamespace.SYNC_CONTACTS, AnalyticsEvent.DONT_ALLOW, null));
            // On denial the view model gets an empty list with false, so no earlier contacts
            // remain in it.
            addFriendsFragment.getAddFriendsViewModel().setContacts(EmptyList.INSTANCE, false);
        }
        return Unit.INSTANCE;
    }
}
