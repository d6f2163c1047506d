package app.core.holder;

import app.di5.ModuleInitializer;
import app.koin.registry.BeanRegistry;

public final class ClientHolder {

    public static final BeanRegistry beanRegistry;

    static {
        // Runs once, on first use of the class. Install finishes before the field is assigned, so
        // readers get a filled registry.
        ModuleInitializer initializer = new ModuleInitializer(12);
        BeanRegistry registry = new BeanRegistry(false);
        initializer.install(registry);
        beanRegistry = registry;
    }
}
