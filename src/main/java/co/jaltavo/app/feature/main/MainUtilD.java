/*
 * Has no members; a private constructor prevents instantiation.
 */
package co.jaltavo.app.feature.main;

public final class MainUtilD {
    private MainUtilD() {
    }
}
