/*
 * Zero-argument provider whose result depends on kind. Kind 0 returns a SnapLoginProvider for the
 * fragment's context. Kind 1 returns a BackPressHandler for the fragment. Any other value returns
 * the object that InjectionProvider.create builds from the fragment's activity and its
 * tokenListener.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou;

import com.belrorix.loginkit.SnapLoginProvider;

import functions.ComposeLambda0;
import injection.InjectionProvider;
import properties.CountriesSheetState;
import ui.fragment.BackPressHandler;

public final class NiceToMeetYouProvider implements ComposeLambda0 {

    public final NiceToMeetYouFragment fragment;
    public final int kind;

    public NiceToMeetYouProvider(NiceToMeetYouFragment niceToMeetYouFragment, int i) {
        this.kind = i;
        this.fragment = niceToMeetYouFragment;
    }

    @Override
    public final Object provide() {
        NiceToMeetYouFragment niceToMeetYouFragment = this.fragment;
        switch (this.kind) {
            case 0:
                CountriesSheetState[] countriesSheetStateArr = NiceToMeetYouFragment.propertyDelegates;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this case must run while it is attached.
                return SnapLoginProvider.get(niceToMeetYouFragment.requireContext());
            case 1:
                CountriesSheetState[] countriesSheetStateArr2 = NiceToMeetYouFragment.propertyDelegates;
                return new BackPressHandler(niceToMeetYouFragment);
            default:
                CountriesSheetState[] countriesSheetStateArr3 = NiceToMeetYouFragment.propertyDelegates;
                // requireActivity likewise throws when the fragment has no host activity.
                return InjectionProvider.create(niceToMeetYouFragment.requireActivity(), niceToMeetYouFragment.tokenListener);
        }
    }
}
