/*
 * No-argument callback whose branch is picked by the type given at construction, each acting on
 * the same fragment. Type 0 starts a comments load, 1 builds an analytics screen event, and any
 * other value returns injection parameters from the fragment's navigation arguments.
 */
package co.jaltavo.app.feature.main.ui.titlepreview;

import co.jaltavo.app.core.analytics.AnalyticsNamespace;

import functions.NoArgFunction;
import injection.Injection;
import kotlin.Unit;
import reflection.PropertyReference;
import screenevents.SearchScreenEvent;

public final class TitlePreviewSupplier implements NoArgFunction {

    public final int type;

    public final TitlePreviewFragment fragment;

    public TitlePreviewSupplier(TitlePreviewFragment titlePreviewFragment, int i) {
        this.type = i;
        this.fragment = titlePreviewFragment;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        TitlePreviewFragment titlePreviewFragment = this.fragment;
        switch (this.type) {
            case 0:
                PropertyReference[] properties = TitlePreviewFragment.bindingProperties;
                // Calls load(false) on the view model's comments pager and returns Unit as the
                // callback result.
                titlePreviewFragment.getViewModel().commentsPager.load(false);
                return Unit.INSTANCE;
            case 1:
                PropertyReference[] properties2 = TitlePreviewFragment.bindingProperties;
                // Uses the TITLE analytics namespace and a TitlePreviewController built with the
                // same fragment and 6.
                return new SearchScreenEvent(AnalyticsNamespace.TITLE, null, new TitlePreviewController(titlePreviewFragment, 6), 2, null);
            default:
                PropertyReference[] properties3 = TitlePreviewFragment.bindingProperties;
                // Passes titleId then origin, both read from getNavArgs() at the moment of the
                // call.
                return Injection.parametersOf(titlePreviewFragment.getNavArgs().titleId, titlePreviewFragment.getNavArgs().origin);
        }
    }
}
