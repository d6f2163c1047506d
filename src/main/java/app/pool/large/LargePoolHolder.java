/*
 * Builds a Koin Module once, at class load, by handing a new module to a DiModuleBuilder created
 * with 19.
 */
package app.pool.large;

import app.di.DiModuleBuilder;
import org.koin.core.module.Module;

public final class LargePoolHolder {
    public static final Module pool;

    static {
        DiModuleBuilder DiModuleBuilder = new DiModuleBuilder(19);
        Module BeanRegistry = new Module(false);
        DiModuleBuilder.invoke(BeanRegistry);
        pool = BeanRegistry;
    }
}
