package app.state;

import app.di.DiModuleBuilder;
import app.koin.registry.BeanRegistry;

public final class SharedState {

    /**
     * Assigned once in the static block. Every reader gets the same registry instance.
     */
    public static final BeanRegistry shared;

    // Builds the shared registry once, when the class is loaded
    static {
        // Class initialisation runs this block once, before any thread can read shared.
        DiModuleBuilder builder = new DiModuleBuilder(4);
        BeanRegistry registry = new BeanRegistry(false);
        builder.configure(registry);
        shared = registry;
    }

}
