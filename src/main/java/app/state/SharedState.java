package app.state;

import app.di.DiModuleBuilder;
import org.koin.core.module.Module;

public final class SharedState {

    /**
     * Assigned once in the static block. Every reader gets the same registry instance.
     */
    public static final Module shared;

    // Builds the shared registry once, when the class is loaded
    static {
        // Class initialisation runs this block once, before any thread can read shared.
        DiModuleBuilder builder = new DiModuleBuilder(4);
        Module registry = new Module(false);
        builder.invoke(registry);
        shared = registry;
    }

}
