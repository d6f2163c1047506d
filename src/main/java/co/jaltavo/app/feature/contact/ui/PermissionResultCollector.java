/*
 * Reacts to a nullable permission result. A null result is ignored. Otherwise the fragment's
 * loading state follows the result, an allow or don't-allow analytics event is logged, and the
 * fragment then either starts listening for contacts or clears the phone numbers.
 */
package co.jaltavo.app.feature.contact.ui;


import co.jaltavo.app.core.analytics.AnalyticsEvent;
import co.jaltavo.app.core.analytics.AnalyticsNamespace;
import co.jaltavo.app.core.analytics.AnalyticsTracker;
import co.jaltavo.app.core.analytics.ReportingEvent;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final class PermissionResultCollector<T> implements FlowCollector {
    public final ContactListFragment fragment;

    public PermissionResultCollector(ContactListFragment contactListFragment) {
        this.fragment = contactListFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Boolean bool = (Boolean) obj;
        // Null emissions are skipped entirely: the loading state is left as it was and no event is
        // logged.
        if (bool == null) {
            return Unit.INSTANCE;
        }
        boolean booleanValue = bool.booleanValue();
        ContactListFragment contactListFragment = this.fragment;
        // Loading is turned on only for a granted result, the branch that goes on to listen for
        // contacts; a denied result sets it to false.
        contactListFragment.setLoading(booleanValue);
        if (bool.booleanValue()) {
            ReportingEvent reportingEvent = new ReportingEvent(AnalyticsNamespace.SYNC_CONTACTS, AnalyticsEvent.ALLOW, null);
            AnalyticsTracker.Companion.logEvent(reportingEvent);
            contactListFragment.listenForContacts();
        } else {
            ReportingEvent reportingEvent2 = new ReportingEvent(AnalyticsNamespace.SYNC_CONTACTS, AnalyticsEvent.DONT_ALLOW, null);
            AnalyticsTracker.Companion.logEvent(reportingEvent2);
            // With permission denied, the view model gets an empty list and a false flag instead
            // of fetched contacts.
            contactListFragment.getContactViewModel().updatePhoneNumbers(EmptyList.INSTANCE, false);
        }
        return Unit.INSTANCE;
    }
}
