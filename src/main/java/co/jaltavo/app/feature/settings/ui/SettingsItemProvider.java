package co.jaltavo.app.feature.settings.ui;

import ui.fragment.ActivityChromeObserver;

import co.jaltavo.app.feature.settings.ui.adapter.SettingsAdapter;

import functions.ComposeLambda0;

import reflection.CountriesSheetState;

/**
 * Supplies one of two objects chosen by which; each call builds a new instance.
 */
public final class SettingsItemProvider implements ComposeLambda0 {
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
                    CountriesSheetState[] properties = SettingsFragment.DELEGATED_PROPERTIES;
                    // which 0 gives an ActivityChromeObserver for this fragment.
                    return new ActivityChromeObserver(fragment, false, 2, null);
                }
            default:
                {
                    CountriesSheetState[] properties = SettingsFragment.DELEGATED_PROPERTIES;
                    // Any other which gives a SettingsAdapter whose clicks reach the fragment
                    // through SettingsClickCallback with which 1.
                    return new SettingsAdapter(new SettingsClickCallback(fragment, 1));
                }
        }
    }
}
