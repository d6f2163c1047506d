package constants;

import app.di5.ModuleInitializer;

import app.koin.registry.BeanRegistry;

public final class Colors {

  public static final BeanRegistry DEFAULT_COLOR = createRegistry();

  /**
   * Runs once during class initialization, since DEFAULT_COLOR is a static final field.
   */
  private static BeanRegistry createRegistry() {
    ModuleInitializer initializer = new ModuleInitializer(16);
    BeanRegistry registry = new BeanRegistry(false);
    // Lets the initializer fill the freshly created registry.
    initializer.register(registry);
    return registry;
  }
}
