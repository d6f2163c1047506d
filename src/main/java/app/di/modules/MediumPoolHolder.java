/*
 * Builds a Koin Module once, at class load, by handing a new module to a DiModuleBuilder created
 * with 18.
 */
package app.di.modules;

import app.di.DiModuleBuilder;
import org.koin.core.module.Module;

public final class MediumPoolHolder {
    public static final Module pool;

    static {
        DiModuleBuilder DiModuleBuilder = new DiModuleBuilder(18);
        Module BeanRegistry = new Module(false);
        DiModuleBuilder.invoke(BeanRegistry);
        pool = BeanRegistry;
    }
}
