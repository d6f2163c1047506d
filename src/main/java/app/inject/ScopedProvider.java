package app.inject;

import java.util.Objects;

/** Memoizes another provider, useful for singletons */
public final class ScopedProvider<T> implements g6.a_2<T>, b6.a_2<T> {

	public static <C_T> g6.a_2<C_T> asScoped(g6.a_2<C_T> provider) {
		// return if given provider is already a `ScopedProvider`
		if (provider instanceof ScopedProvider) {
			return provider;
		} else {
			return new ScopedProvider<>(provider);
		}
	}

	@SuppressWarnings("unchecked")
	public static <C_T> b6.a_2<C_T> asLazy(g6.a_2<C_T> provider) {
		// return if given provider is already lazy
		if (provider instanceof b6.a_2) {
			return (b6.a_2<C_T>) provider;
		} else {
			// A null provider fails here rather than at the first get; asScoped has no such check.
			return new ScopedProvider<>(Objects.requireNonNull(provider));
		}
	}

	// Marker object to indicate that the initialization is not yet completed.
	public static final Object UNINITIALIZED = new Object();

	public volatile g6.a_2<T> provider;
	/**
	 * The sentinel lets null be cached as a real value.
	 */
	public volatile Object cachedValue = UNINITIALIZED;

	private ScopedProvider(g6.a_2<T> provider) {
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
