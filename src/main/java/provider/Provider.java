package provider;

/**
 * Supplies a value on request.
 */
public interface Provider<T> {
  /**
   * Returns Object, not T, so callers must cast the value they get
   */
  Object get();
}
