/*
 * Reacts to Boolean callbacks from the filter bottom sheet's adapters. Every kind except 1
 * refreshes the sheet's filter buttons using the received flag. Kind 1 asks the view model to
 * update streaming providers. If that returns false, it navigates to authentication; otherwise it
 * refreshes the buttons with false. Each branch returns Unit.
 */
package co.jaltavo.app.feature.filter.ui;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import co.jaltavo.app.feature.filter.FilterDirections;
import functions.ActionHandler;
import kotlin.Unit;

public final class FilterToggleListener implements ActionHandler {
    // Selects which callback body this instance runs.
    public final int kind;
    public final FilterBottomSheetFragment sheet;

    public FilterToggleListener(FilterBottomSheetFragment filterBottomSheetFragment, int kind) {
        this.kind = kind;
        this.sheet = filterBottomSheetFragment;
    }

    @Override
    public final Object accept(Object obj) {
        FilterBottomSheetFragment filterBottomSheetFragment = this.sheet;
        int kind = this.kind;
        // An argument that is not a Boolean throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0:
                FilterBottomSheetFragment.updateFilterButtons$default(filterBottomSheetFragment, booleanValue, 1);
                return Unit.INSTANCE;
            case 1:
                properties.CountriesSheetState[] countriesSheetStateArr = FilterBottomSheetFragment.$$delegatedProperties;
                // Example: if updateStreamingProviders rejects a toggle to true and returns false,
                // the refresh in the else branch is skipped and only navigation runs.
                if (!filterBottomSheetFragment.getFilterViewModel().updateStreamingProviders(booleanValue)) {
                    // The update was refused, so send the user to authentication.
                    NavController controller = FragmentKt.findNavController(filterBottomSheetFragment);
                    FilterFragmentDirections.Companion.getClass();
                    FilterDirections.Companion.getClass();
                    controller.navigate(FilterDirections.Companion.actionAuthenticate());
                } else {
                    // On success the toggle's flag is not forwarded; false is always passed here.
                    FilterBottomSheetFragment.updateFilterButtons$default(filterBottomSheetFragment, false, 3);
                }
                return Unit.INSTANCE;
            case 2:
                // Kinds 0, 2 and 3 and the default share this same call, so only kind 1 behaves
                // differently.
                FilterBottomSheetFragment.updateFilterButtons$default(filterBottomSheetFragment, booleanValue, 1);
                return Unit.INSTANCE;
            case 3:
                FilterBottomSheetFragment.updateFilterButtons$default(filterBottomSheetFragment, booleanValue, 1);
                return Unit.INSTANCE;
            // Kind 4, which the genre adapter uses, arrives here.
            default:
                FilterBottomSheetFragment.updateFilterButtons$default(filterBottomSheetFragment, booleanValue, 1);
                return Unit.INSTANCE;
        }
    }
}
