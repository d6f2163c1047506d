/*
 * Builds one Koin Module when the class loads, has a DiModuleBuilder fill it, and publishes it as
 * the static settings field.
 */
package app.config;

import app.di.DiModuleBuilder;
import org.koin.core.module.Module;

public final class SharedSettings {

    public static final Module settings;

    static {

        DiModuleBuilder builder = new DiModuleBuilder(22);
        Module koinModule = new Module(false);
        builder.invoke(koinModule);
        settings = koinModule;

    }
}
