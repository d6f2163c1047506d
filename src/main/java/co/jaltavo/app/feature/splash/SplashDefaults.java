/*
 * Has no members; its private constructor prevents any instance from being made.
 */
package co.jaltavo.app.feature.splash;

public final class SplashDefaults {
    private SplashDefaults() {
    }
}
