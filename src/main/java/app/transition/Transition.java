package app.transition;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Runs an animation on a target after a resource is loaded.
 *
 * @param <R> The type of resource that was loaded.
 */
public interface Transition<R> {

    /**
     * Conditionally runs an animation and returns {@code true} if an animation was run, and {@code
     * false} otherwise.
     *
     * @param current The resource that was loaded.
     * @param adapter An adapter to manipulate the target being animated.
     */
    boolean transition(R current, ImageViewTarget<?> adapter);
}
