package co.jaltavo.app.feature.welcome.ui.resetpassword;

import android.view.View;

import co.jaltavo.app.core.ui.BaseFragment2;
import co.jaltavo.app.core.ui.BaseViewModel;

import kotlin.reflect.KProperty;

/**
 * One listener serves two screens, chosen by action. 0 expects a ResetPasswordFragment owner and
 * any other value a SetNewPasswordFragment; a mismatched owner fails the cast with
 * ClassCastException.
 */
public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFragment2 owner;

    public ResetPasswordClickListener(BaseFragment2 baseFragment2, int i) {
        this.action = i;
        this.owner = baseFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                KProperty[] properties = ResetPasswordFragment.bindingProperties;
                ResetPasswordViewModel resetPasswordViewModel = ((ResetPasswordFragment) this.owner).getResetPasswordViewModel();
                // The confirmation coroutine and PasswordResetClickHandler are both built on the
                // same view model instance.
                BaseViewModel.launch(resetPasswordViewModel, new ResetPasswordViewModel$onResetPasswordConfirmed$1(resetPasswordViewModel, null),
                        new PasswordResetClickHandler(resetPasswordViewModel, 0), null, false, 12);
                return;
            }
            default: {
                KProperty[] properties = SetNewPasswordFragment.properties;
                BaseViewModel viewModelInstance = ((SetNewPasswordFragment) this.owner).getViewModelInstance();
                // Navigation action leading back to the sign-in screen
                androidx.navigation.a_2 directions = new androidx.navigation.a_2(2131362720);
                BaseViewModel.navigate(viewModelInstance.navigationEvents, directions);
                return;
            }
        }
    }
}
