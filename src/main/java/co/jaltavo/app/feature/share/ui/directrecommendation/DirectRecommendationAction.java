/*
 * Returns one of four results from c(), picked by the id given at construction, and draws each of
 * them from the bottom sheet it holds. Ids 0 and 3 act on the sheet's view model and return z_2.a.
 * Id 1 builds a value from the sheet's navigation-argument title. Id 2 builds a new adapter that
 * reports back to the same sheet.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation;

import co.jaltavo.app.core.model.userprofile.ShareTarget;

import co.jaltavo.app.feature.share.ui.directrecommendation.adapter.DirectRecommendationAdapter;

import kotlin.text.n_2;
import kotlin.z_2;

import p6.k_2;

public final class DirectRecommendationAction implements k6.a_2 {
    public final int id;
    public final DirectRecommendationBottomSheet sheet;

    public DirectRecommendationAction(DirectRecommendationBottomSheet directRecommendationBottomSheet, int id) {
        this.id = id;
        this.sheet = directRecommendationBottomSheet;
    }

    @Override // k6.a_2
    public final Object c() {
        z_2 unit = z_2.a;
        DirectRecommendationBottomSheet directRecommendationBottomSheet = this.sheet;
        switch (this.id) {
            case 0:
                k_2[] properties = DirectRecommendationBottomSheet.properties;
                // Id 0 reports a share to ShareTarget.SNAPCHAT to the view model as a success.
                directRecommendationBottomSheet.getRecommendationViewModel().onShareSuccess(ShareTarget.SNAPCHAT);
                return unit;
            case 1:
                k_2[] properties2 = DirectRecommendationBottomSheet.properties;
                // Reads the title from the sheet's navArgs value on each call and passes it to
                // K6.b_2.a.
                return K6.b_2.a(((DirectRecommendationBottomSheetArgs) ((kotlin.k_2) directRecommendationBottomSheet.navArgs).getValue()).title);
            case 2:
                k_2[] properties3 = DirectRecommendationBottomSheet.properties;
                // Each call builds a fresh adapter whose handler is a SheetActionHandler with id 1
                // on the same sheet.
                return new DirectRecommendationAdapter(new SheetActionHandler(directRecommendationBottomSheet, 1));
            default:
                k_2[] properties4 = DirectRecommendationBottomSheet.properties;
                DirectRecommendationViewModel recommendationViewModel = directRecommendationBottomSheet.getRecommendationViewModel();
                // Any id other than 0, 1 or 2 lands here, and the load runs with false only when
                // n_2.s returns false for the current searchQuery.
                if (!n_2.s(recommendationViewModel.searchQuery)) {
                    recommendationViewModel.recommendedUsersLiveData.load(false);
                }
                return unit;
        }
    }
}
