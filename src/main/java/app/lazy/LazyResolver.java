/*
 * Pairs a resolve operation with the nested ValueSupplier type it accepts; both deal in untyped
 * Object values.
 */
package app.lazy;

public interface LazyResolver {

    interface ValueSupplier<T> {

        Object provide();
    }

    Object resolve(ValueSupplier supplier);
}
