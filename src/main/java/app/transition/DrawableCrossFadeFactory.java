/*
 * Chooses the transition for a loaded drawable: no animation for results from the memory cache,
 * otherwise one cross-fade transition created on first use and returned again on every later call.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * A factory for creating {@link DrawableCrossFadeTransition}s that reuses previously built
 * transitions when possible.
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFade;

    public DrawableCrossFadeTransition cachedTransition;

    public DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        crossFade = isCrossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource) {
        // A memory-cache hit gets NoTransition.NO_ANIMATION, whose transition returns false and
        // leaves the target untouched.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.NO_ANIMATION;
        }

        // Duration and crossFade are final, so the transition built once still matches every later
        // call and can be shared.
        if (cachedTransition == null) {
            cachedTransition = new DrawableCrossFadeTransition(duration, crossFade);
        }
        return cachedTransition;
    }

    /** Holds a cross-fade duration, 300 by default. */
    public static class Builder {

        public final int durationMillis;

        public Builder() {
            this(300);
        }

        public Builder(int durationMillis) {
            this.durationMillis = durationMillis;
        }
    }
}
