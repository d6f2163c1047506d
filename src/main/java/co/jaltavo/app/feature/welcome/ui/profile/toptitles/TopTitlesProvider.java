/*
 * Zero-argument provider whose result depends on kind. Kind 0 creates an object through
 * InjectionProvider.create, using the titleId from the fragment's navigation arguments. Any other
 * value returns a BackPressHandler for the fragment.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles;

import functions.ComposeLambda0;
import injection.InjectionProvider;
import kotlin.Lazy;
import properties.CountriesSheetState;
import ui.fragment.BackPressHandler;

public final class TopTitlesProvider implements ComposeLambda0 {

    public final TopTitlesFragment fragment;
    public final int kind;

    public TopTitlesProvider(TopTitlesFragment topTitlesFragment, int i) {
        this.kind = i;
        this.fragment = topTitlesFragment;
    }

    @Override
    public final Object provide() {
        TopTitlesFragment topTitlesFragment = this.fragment;
        switch (this.kind) {
            case 0:
                CountriesSheetState[] countriesSheetStateArr = TopTitlesFragment.delegatedProperties;
                // args is read as a Kotlin Lazy, so the arguments are resolved on first access and
                // the same value is reused afterwards.
                return InjectionProvider.create(((TopTitlesFragmentArgs) ((Lazy) topTitlesFragment.args).getValue()).titleId);
            default:
                CountriesSheetState[] countriesSheetStateArr2 = TopTitlesFragment.delegatedProperties;
                return new BackPressHandler(topTitlesFragment);
        }
    }
}
