/*
 * Gives a StreamingProvidersBottomSheetFragment the same pair of helpers that
 * StreamingProvidersFragmentFactory gives the full-screen fragment: for id 0 c() returns an
 * ActivityChromeObserver, and for every other id it returns a BackPressHandler.
 */
package co.jaltavo.app.feature.streamingproviders.ui;

import ui.fragment.ActivityChromeObserver;
import ui.fragment.BackPressHandler;

import p6.k_2;

public final class StreamingProvidersSheetFactory implements k6.a_2 {
    public final int id;
    public final StreamingProvidersBottomSheetFragment fragment;

    public StreamingProvidersSheetFactory(StreamingProvidersBottomSheetFragment streamingProvidersBottomSheetFragment, int id) {
        this.id = id;
        this.fragment = streamingProvidersBottomSheetFragment;
    }

    @Override // k6.a_2
    public final Object c() {
        StreamingProvidersBottomSheetFragment streamingProvidersBottomSheetFragment = this.fragment;
        switch (this.id) {
            case 0:
                k_2[] properties = StreamingProvidersBottomSheetFragment.PROPERTIES;
                // Builds a new observer on every call with false, 2 and null; no instance is
                // cached between calls.
                return new ActivityChromeObserver(streamingProvidersBottomSheetFragment, false, 2, null);
            default:
                k_2[] properties2 = StreamingProvidersBottomSheetFragment.PROPERTIES;
                // Ids are not range-checked, so 1 and any other value, negatives included, all
                // produce a back-press handler.
                return new BackPressHandler(streamingProvidersBottomSheetFragment);
        }
    }
}
