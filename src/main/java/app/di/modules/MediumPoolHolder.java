package app.di.modules;

import app.di.DiModuleBuilder;
import app.koin.registry.BeanRegistry;

public final class MediumPoolHolder {
    public static final BeanRegistry pool;

    static {
        // Runs once at class initialization; pool is assigned only after invoke has filled the
        // registry.
        DiModuleBuilder DiModuleBuilder = new DiModuleBuilder(18);
        BeanRegistry BeanRegistry = new BeanRegistry(false);
        DiModuleBuilder.invoke(BeanRegistry);
        pool = BeanRegistry;
    }
}
