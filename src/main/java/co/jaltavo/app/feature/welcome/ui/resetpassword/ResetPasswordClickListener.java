/*
 * Reacts to clicks on two password-reset screens and picks its work by the action code fixed at
 * construction. Code 0 confirms the reset on the reset-password view model. Any other code hands
 * navigation directions to the set-new-password view model.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import co.jaltavo.app.core.ui.BaseFragment2;
import co.jaltavo.app.core.ui.BaseViewModel;

import kotlin.reflect.KProperty;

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
                // The owner is cast to ResetPasswordFragment here, so code 0 must be paired with
                // that fragment type or the click throws ClassCastException.
                ResetPasswordViewModel resetPasswordViewModel = ((ResetPasswordFragment) this.owner).getResetPasswordViewModel();
                resetPasswordViewModel.onResetPasswordConfirmed(new PasswordResetClickHandler(resetPasswordViewModel, 0));
                return;
            }
            default: {
                // Every code other than 0 lands here, so the owner must then be a
                // SetNewPasswordFragment.
                BaseViewModel viewModelInstance = ((SetNewPasswordFragment) this.owner).getViewModelInstance();
                // Navigation action leading back to the sign-in screen
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(2131362720);
                // The directions are stored as the view model's pending event instead of being
                // navigated to directly from the click.
                BaseViewModel.Companion.setLiveDataValue(viewModelInstance.getPendingEvent(), directions);
                return;
            }
        }
    }
}
