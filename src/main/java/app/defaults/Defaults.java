package app.defaults;

/**
 * The registry is built once, in the static initializer, on first use of the class.
 */
public final class Defaults {
    public static final J6.a_2 config;

    static {
        // The declaration lambda fills the freshly created module
        A3.a_2 declaration = new A3.a_2(28);
        J6.a_2 beanRegistry = new J6.a_2(false);
        declaration.e(beanRegistry);
        config = beanRegistry;
    }
}
