/*
 * Builds, on request, one of four objects for a community comments review fragment, chosen by the
 * integer given at construction. Each instance stays bound to one fragment and one case for its
 * whole life. Cases 1 to 3 construct a new object on every invoke call.
 */
package co.jaltavo.app.feature.main.ui.comment.community;

import co.jaltavo.app.core.analytics.AnalyticsNamespace;
import function.ComposeLambda0;
import injection.CopyPasteModule;
import ui.fragment.ActivityChromeObserver;
import screen.SearchScreenEvent;
import sheet.CountriesSheetState;
import app.ui.softinput.ActivityKeyboardModeObserver;

public final class CommunityReviewProvider implements ComposeLambda0 {

    /**
     * Chooses the branch in invoke: 0, 1 and 2 each have their own branch, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int type;

    public final CommunityCommentsReviewFragment fragment;

    public CommunityReviewProvider(CommunityCommentsReviewFragment communityCommentsReviewFragment, int i) {
        this.type = i;
        this.fragment = communityCommentsReviewFragment;
    }

    // Supplies one of the fragment's lazily created dependencies, selected by type.
    @Override
    public final Object invoke() {
        int i = this.type;
        CommunityCommentsReviewFragment communityCommentsReviewFragment = this.fragment;
        switch (i) {
            case 0:
                CountriesSheetState[] countriesSheetStateArr = CommunityCommentsReviewFragment.bindingProperties;
                // Reads the argument field of the fragment's navigation arguments each time invoke
                // runs, not once at construction.
                return CopyPasteModule.create(communityCommentsReviewFragment.getNavArgs().argument);
            case 1:
                CountriesSheetState[] countriesSheetStateArr2 = CommunityCommentsReviewFragment.bindingProperties;
                return new ActivityChromeObserver(communityCommentsReviewFragment, false, 2, null);
            case 2:
                CountriesSheetState[] countriesSheetStateArr3 = CommunityCommentsReviewFragment.bindingProperties;
                // Fragment.getActivity() is read at call time and returns null while the fragment
                // is detached; that null is passed into the observer unchanged.
                return new ActivityKeyboardModeObserver(communityCommentsReviewFragment.getActivity());
            default:
                CountriesSheetState[] countriesSheetStateArr4 = CommunityCommentsReviewFragment.bindingProperties;
                // The event is scoped to the comments analytics namespace, and its callback is a
                // CommunityCommentsCallback over this same fragment in variant 2.
                return new SearchScreenEvent(AnalyticsNamespace.COMMENTS, null, new CommunityCommentsCallback(communityCommentsReviewFragment, 2), 2, null);
        }
    }
}
