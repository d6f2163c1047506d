/*
 * Supplies a value for the set-new-password fragment on demand. Each invoke reads the fragment's
 * navArgs through its Lazy, takes the value field of the ResetPasswordArgs, and returns what
 * K6.b_2.a gives for it.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class NewPasswordStateSupplier implements Function0 {
    public final SetNewPasswordFragment fragment;

    public NewPasswordStateSupplier(SetNewPasswordFragment setNewPasswordFragment) {
        this.fragment = setNewPasswordFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return K6.b_2.a(((ResetPasswordArgs) ((Lazy) this.fragment.navArgs).getValue()).value);
    }
}
