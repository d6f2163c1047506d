/*
 * An Android CountDownTimer that mirrors the remaining time on an AdProgressCounterView. Each tick
 * sets the progress to the remaining percentage. When the timer finishes, it sets the progress to
 * 0 and runs the view's onFinished callback if one is set.
 */
package co.jaltavo.app.core.ui.addView;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdCountdownTimer extends CountDownTimer {

    public final AdProgressCounterView progressView;
    public final long totalMillis;

    public AdCountdownTimer(long totalMillis, long intervalMillis, AdProgressCounterView progressView) {
        super(totalMillis, intervalMillis);
        this.totalMillis = totalMillis;
        this.progressView = progressView;
    }

    @Override
    public void onFinish() {
        AdProgressCounterView view = progressView;
        view.setProgress(0);
        Function0<Unit> onFinished = view.getOnFinished();
        if (onFinished != null) {
            onFinished.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Float division keeps the fraction until the final cast truncates it: with 5000 total and
        // 2500 left this gives 50, and with 2490 left, 49.8 becomes 49.
        int rawPercentage = (int) ((float) millisUntilFinished / (float) totalMillis * 100);
        if (rawPercentage > 100) {
            rawPercentage = 100;
        }
        progressView.setProgress(rawPercentage);
    }
}
