/*
 * Builds one Koin Module once, at class load, by letting a ModuleInitializer created with 12 fill
 * a fresh Module, then publishes it as module.
 */
package app.core.holder;

import app.di5.ModuleInitializer;
import org.koin.core.module.Module;

public final class ClientHolder {

    public static final Module module;

    static {
        ModuleInitializer initializer = new ModuleInitializer(12);
        Module registry = new Module(false);
        initializer.invoke(registry);
        module = registry;
    }
}
