/*
 * Builds one Koin Module when the class loads: a ModuleInitializer made with 16 fills a new
 * Module, which DEFAULT_COLOR then keeps as a shared constant.
 */
package constants;

import app.di5.ModuleInitializer;

import org.koin.core.module.Module;

public final class Colors {

  public static final Module DEFAULT_COLOR = createRegistry();

  private static Module createRegistry() {
    ModuleInitializer initializer = new ModuleInitializer(16);
    Module registry = new Module(false);
    // Lets the initializer fill the freshly created registry.
    initializer.invoke(registry);
    return registry;
  }
}
