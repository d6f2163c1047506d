package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.a_2;

/**
 * Never recovers from corruption. Method a rethrows the CorruptionException and never returns a
 * value.
 */
public final class ThrowingCorruptionHandler<T> implements a_2<T> {
    @Override
    public final Object a(CorruptionException corruptionException) {
        throw ThrowingCorruptionHandler.<RuntimeException>rethrow(corruptionException);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable throwable) throws E {
        // The cast is erased at runtime, so the checked exception passes through without being
        // wrapped.
        throw (E) throwable;
    }
}
