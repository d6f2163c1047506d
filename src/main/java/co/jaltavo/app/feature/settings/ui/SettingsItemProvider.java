/*
 * Builds objects for SettingsFragment on demand, picked by the which code: 0 yields an
 * ActivityChromeObserver tied to the fragment, and any other value yields a SettingsAdapter.
 */
package co.jaltavo.app.feature.settings.ui;

import ui.fragment.ActivityChromeObserver;

import co.jaltavo.app.feature.settings.ui.adapter.SettingsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsItemProvider implements Function0<Object> {
    /**
     * Set once in the constructor; each invoke call builds a new object for this code.
     */
    public final int which;
    public final SettingsFragment fragment;

    public SettingsItemProvider(SettingsFragment settingsFragment, int which) {
        this.which = which;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        SettingsFragment fragment = this.fragment;
        switch (this.which) {
            case 0:
                {
                    // The observer receives the fragment and a false flag.
                    return new ActivityChromeObserver(fragment, false);
                }
            default:
                {
                    // Any other which gives a SettingsAdapter whose clicks reach the fragment
                    // through SettingsFragmentCallback with action 1.
                    return new SettingsAdapter((Function1) new SettingsFragmentCallback(fragment, 1));
                }
        }
    }
}
