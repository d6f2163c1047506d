/*
 * Builds a Koin Module once, at class load, by handing a new module to a DiModuleBuilder created
 * with 16.
 */
package app.pool.small;

import app.di.DiModuleBuilder;
import org.koin.core.module.Module;

public final class SmallPoolHolder {
    public static final Module pool;

    static {
        DiModuleBuilder DiModuleBuilder = new DiModuleBuilder(16);
        Module BeanRegistry = new Module(false);
        DiModuleBuilder.invoke(BeanRegistry);
        pool = BeanRegistry;
    }
}
