/*
 * Provides one shared transition that never animates and a factory that hands out that same
 * instance for every data source.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.ImageViewTarget;

/** A transition that never runs an animation. */
public class NoTransition<R> implements Transition<R> {
    public static final NoTransition NO_ANIMATION = new NoTransition<>();
    public static final NoTransitionFactory FACTORY = new NoTransitionFactory<>();

    @Override
    public boolean transition(R current, ImageViewTarget<?> adapter) {
        // Returns false without touching the adapter, signalling that no animation ran and nothing
        // was set.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @Override
        public Transition<R> build(DataSource dataSource) {
            return NoTransition.NO_ANIMATION;
        }
    }
}
