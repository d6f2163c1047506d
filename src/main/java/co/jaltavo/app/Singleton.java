/*
 * Holds one eagerly created instance; the private constructor prevents any other instances.
 */
package co.jaltavo.app;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
