package co.jaltavo.app.spinner;

import android.view.View;

import kotlin.reflect.KProperty;

public final class SpinnerBackListener implements View.OnClickListener {
    public final SpinnerFragment fragment;

    public SpinnerBackListener(SpinnerFragment spinnerFragment) {
        this.fragment = spinnerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] properties = SpinnerFragment.bindingProperties;
        // Uses the fragment's NavController with no isAdded check, unlike SignInAppleBackListener.
        androidx.navigation.fragment.c_2.a(this.fragment).s();
    }
}
