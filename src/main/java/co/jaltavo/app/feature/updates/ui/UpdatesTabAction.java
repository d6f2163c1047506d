package co.jaltavo.app.feature.updates.ui;

import co.jaltavo.app.core.analytics.AnalyticsTab;

import ui.fragment.ReactionActions;

import p6.k_2;

/**
 * Builds one object per c() call, chosen by id, from a target whose type depends on the id. Ids 0
 * to 4 cast the target to UpdatesFragment and build a tab adapter. Any other id casts it to
 * UpdatesViewModel and builds ReactionActions. A target of the wrong type for its id throws
 * ClassCastException.
 */
public final class UpdatesTabAction implements k6.a_2 {
    public final int id;
    public final Object target;

    public UpdatesTabAction(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }

    @Override // k6.a_2
    public final Object c() {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                k_2[] properties = UpdatesFragment.PROPERTIES;
                // Ids 0 and 1 both use createFollowingAdapter and differ only in the analytics tab
                // (FEED_FOLLOWING, FEED_DISCOVER); ids 2 to 4 use createContentAdapter.
                return ((UpdatesFragment) obj).createFollowingAdapter(AnalyticsTab.FEED_FOLLOWING);
            case 1:
                k_2[] properties2 = UpdatesFragment.PROPERTIES;
                return ((UpdatesFragment) obj).createFollowingAdapter(AnalyticsTab.FEED_DISCOVER);
            case 2:
                k_2[] properties3 = UpdatesFragment.PROPERTIES;
                return ((UpdatesFragment) obj).createContentAdapter(AnalyticsTab.FEED_HOT_NEW_RELEASES);
            case 3:
                k_2[] properties4 = UpdatesFragment.PROPERTIES;
                return ((UpdatesFragment) obj).createContentAdapter(AnalyticsTab.FEED_HOT_COMING_SOON);
            case 4:
                k_2[] properties5 = UpdatesFragment.PROPERTIES;
                return ((UpdatesFragment) obj).createContentAdapter(AnalyticsTab.FEED_IN_THEATERS);
            default:
                UpdatesViewModel updatesViewModel = (UpdatesViewModel) obj;
                // The undo use case goes first and the creation use case second, in the order the
                // constructor takes them.
                return new ReactionActions(updatesViewModel.undoReactionUseCase, updatesViewModel.creationReactionUseCase);
        }
    }
}
