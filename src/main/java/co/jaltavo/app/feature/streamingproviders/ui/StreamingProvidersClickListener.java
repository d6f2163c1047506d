package co.jaltavo.app.feature.streamingproviders.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

/**
 * One listener class is shared by two buttons. Id 0 saves the selected providers. Every other id
 * pops the fragment's back stack.
 */
public final class StreamingProvidersClickListener implements View.OnClickListener {
    public final int id;
    public final StreamingProvidersBottomSheetFragment fragment;

    public StreamingProvidersClickListener(StreamingProvidersBottomSheetFragment streamingProvidersBottomSheetFragment, int id) {
        this.id = id;
        this.fragment = streamingProvidersBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StreamingProvidersBottomSheetFragment streamingProvidersBottomSheetFragment = this.fragment;
        switch (this.id) {
            case 0:
                // The save does not close or leave the sheet here; the sheet leaves once the view
                // model reports the saved selection.
                streamingProvidersBottomSheetFragment.getViewModel().saveSelectedProviders();
                break;
            default:
                NavHostFragment.findNavController(streamingProvidersBottomSheetFragment).popBackStack();
                break;
        }
    }
}
