/*
 * Provider whose target is assigned later through its field; get throws IllegalStateException
 * until delegate is set, then forwards every call to it.
 */
package app.inject;

public final class DelegateProvider<T> implements javax.inject.Provider<T> {
	public javax.inject.Provider<T> delegate;

	@Override
	public T get() {
		if (delegate == null)
        {

	    throw new IllegalStateException();

        }
		return delegate.get();
	}
}
