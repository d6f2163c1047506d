/*
 * Declares nothing. Its private constructor stops creation from other classes.
 */
package co.jaltavo.app.feature.welcome;

public final class WelcomeDimens {
   private WelcomeDimens() {
   }
}
