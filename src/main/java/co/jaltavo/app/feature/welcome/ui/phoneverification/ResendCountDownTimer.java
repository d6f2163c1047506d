/*
 * Drives the resend button of a PhoneVerificationFragment through a countdown. Each tick rewrites
 * the button label with the seconds left. When the countdown ends, the label switches to another
 * string and the button is enabled.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification;

import android.os.CountDownTimer;

public final class ResendCountDownTimer extends CountDownTimer {

    public final PhoneVerificationFragment fragment;

    public ResendCountDownTimer(PhoneVerificationFragment phoneVerificationFragment) {
        // 30 seconds in total, ticking once per second
        super(30000L, 1000L);
        this.fragment = phoneVerificationFragment;
    }

    @Override
    public final void onTick(long j) {
        PhoneVerificationFragment.Companion companion = PhoneVerificationFragment.Companion;
        // Adding one makes the label count from 30 down to 1 rather than 29 to 0; for example,
        // 29400 ms remaining gives 29 + 1 = 30.
        long seconds = j / 1000L + 1L;
        fragment.getBinding().resendButton.setText(this.fragment.getString(2132017800, Long.valueOf(seconds)));
    }

    @Override
    public final void onFinish() {
        PhoneVerificationFragment.Companion companion = PhoneVerificationFragment.Companion;
        fragment.getBinding().resendButton.setText(this.fragment.getString(2132017799));
        // Ticks change only the text, so this is the one place in the timer that enables the
        // button.
        fragment.getBinding().resendButton.setEnabled(true);
    }
}
