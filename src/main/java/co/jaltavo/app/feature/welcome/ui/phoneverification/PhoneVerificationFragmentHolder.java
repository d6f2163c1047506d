/*
 * Holds one final reference to a PhoneVerificationFragment, set at construction and never
 * reassigned.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification;

public final class PhoneVerificationFragmentHolder {
    public final PhoneVerificationFragment fragment;

    public PhoneVerificationFragmentHolder(PhoneVerificationFragment phoneVerificationFragment) {
        this.fragment = phoneVerificationFragment;
    }
}
