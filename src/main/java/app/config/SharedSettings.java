package app.config;

import app.di.DiModuleBuilder;
import app.koin.registry.BeanRegistry;

public final class SharedSettings {

    /**
     * Built once during class initialization and shared by every reader.
     */
    public static final BeanRegistry settings;

    static {

        DiModuleBuilder builder = new DiModuleBuilder(22);
        BeanRegistry koinModule = new BeanRegistry(false);
        builder.configure(koinModule);
        settings = koinModule;

    }
}
