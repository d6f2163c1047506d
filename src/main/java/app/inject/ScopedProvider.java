package app.inject;

import java.util.Objects;

/** Memoizes another provider, useful for singletons */
public final class ScopedProvider<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {

	public static <C_T> javax.inject.Provider<C_T> asScoped(javax.inject.Provider<C_T> provider) {
		// return if given provider is already a `ScopedProvider`
		if (provider instanceof ScopedProvider) {
			return provider;
		} else {
			return new ScopedProvider<>(provider);
		}
	}

	@SuppressWarnings("unchecked")
	public static <C_T> dagger.Lazy<C_T> asLazy(javax.inject.Provider<C_T> provider) {
		// return if given provider is already lazy
		if (provider instanceof dagger.Lazy) {
			return (dagger.Lazy<C_T>) provider;
		} else {
			// A null provider fails here rather than at the first get; asScoped has no such check.
			return new ScopedProvider<>(Objects.requireNonNull(provider));
		}
	}

	// Marker object to indicate that the initialization is not yet completed.
	public static final Object UNINITIALIZED = new Object();

	public volatile javax.inject.Provider<T> provider;
	/**
	 * The sentinel lets null be cached as a real value.
	 */
	public volatile Object cachedValue = UNINITIALIZED;

	private ScopedProvider(javax.inject.Provider<T> provider) {
		this.provider = provider;
	}

	/**
	 * Returns the value from the delegate provider, which is retrieved only on the first call and
	 * memoized afterwards.
	 */
	@Override
	public T get() {
		// double check idiom
		Object result = cachedValue;
		T value;
		// Fast path: a volatile read with no lock once the value is set.
		if (result == UNINITIALIZED) {
			synchronized (this) {
				result = cachedValue;
				if (result == UNINITIALIZED) {
					value = provider.get();
					// provider.get() can re-enter this method on the same thread and set
					// cachedValue. A different result then means a dependency cycle.
					final Object currentResult = cachedValue;
					if (currentResult != UNINITIALIZED && currentResult != value) {
						throw new IllegalStateException(
								"Scoped provider was invoked recursively returning different results: "
										+ currentResult
										+ " & "
										+ value
										+ ". This is likely due to a circular dependency.");
					}

					// Null out provider to allow GC of the provider instance.
					cachedValue = value;
					// cachedValue is written first, so no later get ever calls the nulled
					// provider.
					provider = null;
				} else {
					@SuppressWarnings("unchecked")
					T typedResult = (T) result;
					value = typedResult;
				}
			}
		} else {
			@SuppressWarnings("unchecked")
			T typedResult = (T) result;
			value = typedResult;
		}

		return value;
	}
}
