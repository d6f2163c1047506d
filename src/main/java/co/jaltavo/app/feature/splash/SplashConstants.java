/*
 * Empty apart from a private constructor, so nothing can create an instance.
 */
package co.jaltavo.app.feature.splash;

public final class SplashConstants {
    private SplashConstants() {
    }
}
