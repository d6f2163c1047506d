package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * Generates {@link Transition}s that may change depending on the {@link DataSource} of a loaded
 * resource.
 *
 * @param <R> The type of resource that was loaded.
 */
public interface TransitionFactory<R> {

    /**
     * Returns a {@link Transition} for the given data source.
     *
     * @param dataSource The source of the loaded resource.
     */
    Transition<R> build(DataSource dataSource);
}
