/*
 * Builds one Koin module in the static initializer by passing a new Module to DiModuleBuilder's
 * invoke, then publishes it through the static field.
 */
package app.di2;

import app.di.DiModuleBuilder;

public final class DependencyHolder {

    public static final org.koin.core.module.Module module;

    static {
        DiModuleBuilder diModuleBuilderKt = new DiModuleBuilder(1);
        org.koin.core.module.Module createdModule = new org.koin.core.module.Module(false);
        diModuleBuilderKt.invoke(createdModule);
        module = createdModule;
    }
}
