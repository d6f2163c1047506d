/*
 * Makes one of two helper objects for a StreamingProvidersFragment from c(), picked by the id
 * given at construction: id 0 gives an ActivityChromeObserver and any other id gives a
 * BackPressHandler.
 */
package co.jaltavo.app.feature.streamingproviders.ui;

import ui.fragment.ActivityChromeObserver;
import ui.fragment.BackPressHandler;

import p6.k_2;

public final class StreamingProvidersFragmentFactory implements k6.a_2 {
    public final int id;
    public final StreamingProvidersFragment fragment;

    public StreamingProvidersFragmentFactory(StreamingProvidersFragment streamingProvidersFragment, int id) {
        this.id = id;
        this.fragment = streamingProvidersFragment;
    }

    @Override // k6.a_2
    public final Object c() {
        StreamingProvidersFragment streamingProvidersFragment = this.fragment;
        switch (this.id) {
            case 0:
                k_2[] properties = StreamingProvidersFragment.PROPERTIES;
                // Each call creates a new object and nothing is cached, so a caller that needs one
                // shared instance must keep the first result.
                return new ActivityChromeObserver(streamingProvidersFragment, false, 2, null);
            default:
                k_2[] properties2 = StreamingProvidersFragment.PROPERTIES;
                return new BackPressHandler(streamingProvidersFragment);
        }
    }
}
