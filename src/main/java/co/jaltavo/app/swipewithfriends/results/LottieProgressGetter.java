/*
 * Wraps a LottieAnimationState as a no-argument function that reads the current value on every
 * call, so callers get the progress at call time rather than at construction.
 */
package co.jaltavo.app.swipewithfriends.results;

import kotlin.jvm.functions.Function0;

public final class LottieProgressGetter implements Function0 {
    public final int variant;
    public final com.airbnb.lottie.compose.LottieAnimationState progressState;

    public LottieProgressGetter(com.airbnb.lottie.compose.LottieAnimationState progressState, int variant) {
        this.variant = variant;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same value, so variant does not change the result.
        switch (this.variant) {
            case 0:
                return ((Number) this.progressState.getValue()).floatValue();
            default:
                return ((Number) this.progressState.getValue()).floatValue();
        }
    }
}
