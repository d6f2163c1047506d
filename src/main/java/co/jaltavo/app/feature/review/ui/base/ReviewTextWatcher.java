/*
 * Keeps the sheet's confirm button enabled only while the text fits within the limit from
 * getLazyParams() and reactionsPicker has a selection; only afterTextChanged does any work.
 */
package co.jaltavo.app.feature.review.ui.base;

import android.text.Editable;
import android.text.TextWatcher;

public final class ReviewTextWatcher implements TextWatcher {
    public final BaseReviewTitleBottomSheet sheet;

    public ReviewTextWatcher(BaseReviewTitleBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Example: with a limit of 500, 500 characters keep the button enabled and 501 disable it;
        // a null Editable counts as the four characters of "null".
        int length = String.valueOf(editable).length();
        boolean enabled = true;
        if (length > ((Number) this.sheet.getLazyParams().getValue()).intValue()) {
            enabled = false;
        }
        BaseReviewTitleBottomSheet baseReviewTitleBottomSheet = this.sheet;
        // Submit also requires a selection in reactionsPicker, whatever the text length.
        boolean hasSelection = baseReviewTitleBottomSheet.getBinding().reactionsPicker.getSelected() != null;
        if (!enabled || !hasSelection) {
            enabled = false;
        }
        baseReviewTitleBottomSheet.getBinding().confirm.setEnabled(enabled);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
