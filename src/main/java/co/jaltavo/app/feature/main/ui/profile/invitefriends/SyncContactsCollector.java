/*
 * Collector that turns each Boolean it receives into a sync-contacts analytics event. True logs
 * SYNC and false logs LATER, both under the SYNC_CONTACTS namespace with no extra payload.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends;

import co.jaltavo.app.core.analytics.AnalyticsEvent;
import co.jaltavo.app.core.analytics.AnalyticsNamespace;
import co.jaltavo.app.core.analytics.AnalyticsTracker;
import co.jaltavo.app.core.analytics.ReportingEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class SyncContactsCollector<T> implements FlowCollector {
    public final InviteFriendsTabFragment fragment;

    public SyncContactsCollector(InviteFriendsTabFragment inviteFriendsTabFragment) {
        this.fragment = inviteFriendsTabFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A non-Boolean emission would throw ClassCastException at this cast.
        Boolean bool = (Boolean) obj;
        // A null emission logs nothing and simply completes.
        if (bool == null) {
            return Unit.INSTANCE;
        }
        boolean booleanValue = bool.booleanValue();
        // For example, an emitted true logs SYNC once, and a later false logs LATER once, so each
        // emission yields exactly one event.
        if (booleanValue) {
            AnalyticsEvent analyticsEvent = AnalyticsEvent.SYNC;
            AnalyticsTracker.Companion.logEvent(new ReportingEvent(AnalyticsNamespace.SYNC_CONTACTS, analyticsEvent, null));
        } else {
            AnalyticsEvent analyticsEvent2 = AnalyticsEvent.LATER;
            AnalyticsTracker.Companion.logEvent(new ReportingEvent(AnalyticsNamespace.SYNC_CONTACTS, analyticsEvent2, null));
        }
        return Unit.INSTANCE;
    }
}
