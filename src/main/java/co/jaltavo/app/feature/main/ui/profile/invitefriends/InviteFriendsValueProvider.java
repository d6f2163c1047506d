/*
 * Lazy value supplier for InviteFriendsFragment. Kind 0 builds an ADD_FRIENDS search event whose
 * callback is bound to the fragment, and every other kind builds an ActivityChromeObserver for the
 * fragment with false.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends;

import co.jaltavo.app.core.analytics.AnalyticsNamespace;

import ui.fragment.ActivityChromeObserver;
import functions.ComposeLambda0;
import analytics.SearchScreenEvent;
import kotlin.jvm.functions.Function1;

public final class InviteFriendsValueProvider implements ComposeLambda0 {
    public final int kind;
    public final InviteFriendsFragment fragment;

    public InviteFriendsValueProvider(InviteFriendsFragment inviteFriendsFragment, int kind) {
        this.kind = kind;
        this.fragment = inviteFriendsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        InviteFriendsFragment inviteFriendsFragment = this.fragment;
        switch (i) {
            case 0:
                return new SearchScreenEvent(AnalyticsNamespace.ADD_FRIENDS, null, (Function1) new InviteFriendsCallback(inviteFriendsFragment, 0));
            // Unknown kinds also land here, not only kind 1.
            default:
                return new ActivityChromeObserver(inviteFriendsFragment, false);
        }
    }
}
