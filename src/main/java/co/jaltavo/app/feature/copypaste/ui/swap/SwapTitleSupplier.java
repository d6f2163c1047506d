/*
 * Produces, on each get() call, one of two values for a SwapTitleBottomSheet, chosen by kind. Kind
 * 0 wraps the title from the sheet's navigation arguments into injection parameters. Any other
 * kind builds a new empty-state view model bound to the sheet. No result is kept in this class, so
 * every call builds a fresh object.
 */
package co.jaltavo.app.feature.copypaste.ui.swap;

import app.mentions.CallbackAdapter;
import co.jaltavo.app.core.ui.view.EmptyFeedViewModel;
import injection.Parameters;
import kotlin.Lazy;

public final class SwapTitleSupplier implements functions.ComposeLambda0 {
    // Selects which supplier body this instance runs.
    public final int kind;
    public final SwapTitleBottomSheet sheet;

    public SwapTitleSupplier(SwapTitleBottomSheet swapTitleBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = swapTitleBottomSheet;
    }

    @Override
    public final Object get() {
        SwapTitleBottomSheet swapTitleBottomSheet = this.sheet;
        switch (this.kind) {
            case 0:
                SwapTitleBottomSheet.Companion companion = SwapTitleBottomSheet.Companion;
                // Forcing the Lazy here resolves the arguments when get() runs, not when this
                // supplier is constructed.
                SwapTitleBottomSheetArgs swapTitleBottomSheetArgs = (SwapTitleBottomSheetArgs) ((Lazy) swapTitleBottomSheet.args).getValue();
                return Parameters.parametersOf(swapTitleBottomSheetArgs.title);
            default:
                SwapTitleBottomSheet.Companion companion2 = SwapTitleBottomSheet.Companion;
                // Any kind other than 0 lands here; for example, kind 1 and kind 7 both get a new
                // model tagged EmptyView, with text from resources and a button callback tied to
                // the sheet.
                EmptyFeedViewModel emptyFeedViewModel = new EmptyFeedViewModel();
                emptyFeedViewModel.setTag("EmptyView");
                emptyFeedViewModel.setTitleRes(2132017327);
                emptyFeedViewModel.setDescriptionRes(2132017326);
                emptyFeedViewModel.setButtonTextRes(2132017325);
                emptyFeedViewModel.setOnBtnClickListener2(new CallbackAdapter(swapTitleBottomSheet, 18));
                return emptyFeedViewModel;
        }
    }
}
