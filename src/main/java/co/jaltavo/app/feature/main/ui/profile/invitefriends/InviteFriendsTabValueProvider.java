/*
 * Lazy value supplier for InviteFriendsTabFragment. The kind chooses what invoke builds: the tab
 * filter argument as an int or as a string, the empty-state list model, a contact loader, or a
 * screen-view observer.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends;

import co.jaltavo.app.core.analytics.AnalyticsScreenName;
import co.jaltavo.app.core.ui.BaseEpoxyController;
import co.jaltavo.app.core.ui.view.EmptyFeedViewModel;

import com.airbnb.epoxy.EpoxyModel;

import app.mentions.ContactPhoneLoader;
import functions.ComposeLambda0;
import analytics.ScreenViewObserver;

public final class InviteFriendsTabValueProvider implements ComposeLambda0 {
    public final int kind;
    public final InviteFriendsTabFragment fragment;

    public InviteFriendsTabValueProvider(InviteFriendsTabFragment inviteFriendsTabFragment, int i) {
        this.kind = i;
        this.fragment = inviteFriendsTabFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        InviteFriendsTabFragment inviteFriendsTabFragment = this.fragment;
        switch (i) {
            case 0:
                // requireArguments throws if the fragment has no arguments. A missing "tabFilter"
                // key yields 0 here.
                return Integer.valueOf(inviteFriendsTabFragment.requireArguments().getInt("tabFilter"));
            case 1:
                // This reads the same "tabFilter" key as kind 0, but as a String, so a missing or
                // int-typed entry yields null.
                return inviteFriendsTabFragment.requireArguments().getString("tabFilter");
            case 2:
                EpoxyModel<?> model;
                // A tab type of 0 uses the shared empty-state model. Any other value gets a custom
                // empty view whose button is wired back to this fragment.
                if (((Number) inviteFriendsTabFragment.tabType.getValue()).intValue() == 0) {
                    model = BaseEpoxyController.Companion.emptyStateModel();
                } else {
                    EmptyFeedViewModel emptyFeedViewModel = new EmptyFeedViewModel();
                    model = emptyFeedViewModel;
                    // Epoxy keys models by id, and this fixed id keeps the empty view's identity
                    // stable across rebuilds.
                    model.id("EmptyView");
                    emptyFeedViewModel.setTitleRes(2132017316);
                    emptyFeedViewModel.setDescriptionRes(2132017315);
                    emptyFeedViewModel.setButtonTextRes(2132017467);
                    // A button click goes to InviteFriendsTabItemListener with kind 1.
                    emptyFeedViewModel.setOnBtnClickListener(new InviteFriendsTabItemListener(inviteFriendsTabFragment, 1));
                }
                return model;
            case 3:
                return new ContactPhoneLoader(inviteFriendsTabFragment, true);
            // Any kind other than 0 through 3 falls through to the analytics observer.
            default:
                return new ScreenViewObserver(AnalyticsScreenName.SYNC_CONTACTS, (String) inviteFriendsTabFragment.tabIndexLazy.getValue());
        }
    }
}
