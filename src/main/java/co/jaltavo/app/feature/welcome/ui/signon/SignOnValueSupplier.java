/*
 * Supplies a sign-on helper for BaseSignOnFragment on demand. Invoke passes the fragment's
 * activity and one of its token listeners to K6.b_2.a and returns the result. Action 0 uses the
 * Google listener and any other action uses the Snapchat listener.
 */
package co.jaltavo.app.feature.welcome.ui.signon;

import kotlin.jvm.functions.Function0;

public final class SignOnValueSupplier implements Function0 {
    public final int action;
    public final BaseSignOnFragment fragment;

    public SignOnValueSupplier(BaseSignOnFragment baseSignOnFragment, int i) {
        this.action = i;
        this.fragment = baseSignOnFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseSignOnFragment baseSignOnFragment = this.fragment;
        switch (this.action) {
            case 0: {
                int defaultValue = BaseSignOnFragment.DEFAULT_VALUE;
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so invoke must run while the fragment is attached.
                return K6.b_2.a(baseSignOnFragment.requireActivity(), baseSignOnFragment.googleTokenListener);
            }
            default: {
                int defaultValue = BaseSignOnFragment.DEFAULT_VALUE;
                return K6.b_2.a(baseSignOnFragment.requireActivity(), baseSignOnFragment.snapchatTokenListener);
            }
        }
    }
}
