package app.di2;

import app.di.DiModuleBuilderKt;

public final class DependencyHolder {

    /**
     * Created and installed once, when this class is first initialized.
     */
    public static final J6.a_2 module;

    static {
        DiModuleBuilderKt diModuleBuilderKt = new DiModuleBuilderKt(1);
        J6.a_2 createdModule = new J6.a_2(false);
        diModuleBuilderKt.install(createdModule);
        module = createdModule;
    }
}
