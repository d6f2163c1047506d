/*
 * Declares a lookup that maps a resource name to a validation result.
 */
package app.lookup;

import app.validation.InputValidationResult;

public interface ResourceLookup {
    public InputValidationResult lookup(String resourceName);
}
