package app.pool.small;

import app.di.DiModuleBuilder;
import app.koin.registry.BeanRegistry;

public final class SmallPoolHolder {
    public static final BeanRegistry pool;

    static {
        DiModuleBuilder DiModuleBuilder = new DiModuleBuilder(16);
        BeanRegistry BeanRegistry = new BeanRegistry(false);
        // The registry is filled here before pool is assigned, so pool is only seen after invoke
        // has run.
        DiModuleBuilder.invoke(BeanRegistry);
        pool = BeanRegistry;
    }
}
