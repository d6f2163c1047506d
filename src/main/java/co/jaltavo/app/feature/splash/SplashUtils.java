/*
 * Only a private constructor, so the class can never be instantiated.
 */
package co.jaltavo.app.feature.splash;

public final class SplashUtils {
    private SplashUtils() {
    }
}
