package co.jaltavo.app.swipewithfriends.results;

import k6.a_2;

/**
 * Both variants return the same value, so the variant only tells instances apart.
 */
public final class LottieProgressGetter implements a_2 {
    public final int variant;
    public final com.airbnb.lottie.compose.b_2 progressState;

    public LottieProgressGetter(com.airbnb.lottie.compose.b_2 progressState, int variant) {
        this.variant = variant;
        this.progressState = progressState;
    }

    @Override // k6.a_2
    public final Object c() {
        switch (this.variant) {
            case 0:
                // The state value must be a Number or this throws. The float is returned boxed.
                return ((Number) this.progressState.getValue()).floatValue();
            default:
                return ((Number) this.progressState.getValue()).floatValue();
        }
    }
}
