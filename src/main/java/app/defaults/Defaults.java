/*
 * Builds one Koin module when the class loads by running a dispatcher lambda over a new, empty
 * module, then exposes it as config.
 */
package app.defaults;

import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher;
import org.koin.core.module.Module;

public final class Defaults {
    public static final Module config;

    static {
        // The declaration lambda fills the freshly created module
        UpdatesUiLambdaDispatcher declaration = new UpdatesUiLambdaDispatcher(28);
        Module beanRegistry = new Module(false);
        declaration.invoke(beanRegistry);
        config = beanRegistry;
    }
}
