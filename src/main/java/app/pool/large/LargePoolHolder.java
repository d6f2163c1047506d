package app.pool.large;

import app.di.DiModuleBuilder;
import app.koin.registry.BeanRegistry;

public final class LargePoolHolder {
    public static final BeanRegistry pool;

    static {
        // Runs once at class initialization; the registry is filled by invoke before pool is
        // assigned.
        DiModuleBuilder DiModuleBuilder = new DiModuleBuilder(19);
        BeanRegistry BeanRegistry = new BeanRegistry(false);
        DiModuleBuilder.invoke(BeanRegistry);
        pool = BeanRegistry;
    }
}
