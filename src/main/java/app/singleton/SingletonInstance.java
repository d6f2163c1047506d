/*
 * A single shared instance created at class load; the constructor is private.
 */
package app.singleton;

public final class SingletonInstance {

    public static final SingletonInstance instance = new SingletonInstance();

    private SingletonInstance() {
    }
}
