package co.jaltavo.app.feature.streamingproviders.ui;

import android.view.View;

import p6.k_2;

/**
 * One listener class is shared by two buttons. Id 0 saves the selected providers. Every other id
 * calls s() on what c_2.a returns for this fragment.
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
                k_2[] properties = StreamingProvidersBottomSheetFragment.PROPERTIES;
                // The save does not close or leave the sheet here; only the default branch calls
                // s().
                streamingProvidersBottomSheetFragment.getViewModel().saveSelectedProviders();
                break;
            default:
                k_2[] properties2 = StreamingProvidersBottomSheetFragment.PROPERTIES;
                androidx.navigation.fragment.c_2.a(streamingProvidersBottomSheetFragment).s();
                break;
        }
    }
}
