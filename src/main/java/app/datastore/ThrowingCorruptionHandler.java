package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

/**
 * Never recovers from corruption. handleCorruption rethrows the CorruptionException and never returns a
 * value.
 */
public final class ThrowingCorruptionHandler<T> implements CorruptionHandler<T> {
    @Override
    public final Object handleCorruption(CorruptionException corruptionException, Continuation<? super T> continuation) {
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
