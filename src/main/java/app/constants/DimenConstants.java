/*
 * Holds no members; the private constructor and final keep it from being instantiated.
 */
package app.constants;

public final class DimenConstants {
    private DimenConstants() {
    }

}
