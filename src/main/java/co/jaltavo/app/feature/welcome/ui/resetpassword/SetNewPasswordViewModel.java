package co.jaltavo.app.feature.welcome.ui.resetpassword;

import co.jaltavo.app.core.ui.BaseViewModel;

/**
 * Declares no members of its own; all behaviour comes from BaseViewModel.
 */
public final class SetNewPasswordViewModel extends BaseViewModel {
}
