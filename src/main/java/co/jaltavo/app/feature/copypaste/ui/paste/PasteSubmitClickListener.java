/*
 * Submit click handler that reads the titles input text as a string and passes it to the view
 * model as one batch.
 */
package co.jaltavo.app.feature.copypaste.ui.paste;

import android.view.View;

public final class PasteSubmitClickListener implements View.OnClickListener {
    public final PasteFragment fragment;

    public PasteSubmitClickListener(PasteFragment pasteFragment) {
        this.fragment = pasteFragment;
    }

    @Override
    public final void onClick(View view) {
        PasteFragment pasteFragment = this.fragment;
        PasteViewModel pasteViewModel = pasteFragment.getViewModel();
        String obj = String.valueOf(pasteFragment.getBinding().titlesInput.getText());
        // An empty field sends nothing, but text made only of whitespace still has a length and is
        // submitted.
        if (obj.length() != 0) {
            pasteViewModel.inputBatch(obj);
        }
    }
}
