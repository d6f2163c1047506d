package co.jaltavo.app.feature.copypaste.ui.paste;

import android.view.View;

import co.jaltavo.app.core.data.comments.FeedItemSelector;

import kotlin.Lazy;

public final class PasteSubmitClickListener implements View.OnClickListener {
    public final PasteFragment fragment;

    public PasteSubmitClickListener(PasteFragment pasteFragment) {
        this.fragment = pasteFragment;
    }

    @Override
    public final void onClick(View view) {
        p6.k_2[] properties = PasteFragment.delegatedProperties;
        PasteFragment pasteFragment = this.fragment;
        // Reading the lazy delegate creates the view model on the first click if it does not exist
        // yet.
        PasteViewModel pasteViewModel = (PasteViewModel) ((Lazy) pasteFragment.viewModel).getValue();
        String obj = String.valueOf(pasteFragment.getBinding4().input.getText());
        // Only fully empty input is ignored. Whitespace-only text still passes and is submitted.
        if (obj.length() != 0) {
            pasteViewModel.launchRequest(new PasteViewModel$inputBatch$1(pasteViewModel, obj, null), new PasteResultListener(pasteViewModel, 1), new FeedItemSelector(8), true);
        }
    }
}
