/*
 * Holds nothing. The private constructor prevents construction outside this class.
 */
package co.jaltavo.app.feature.welcome;

public final class WelcomeRoutes {
   private WelcomeRoutes() {
   }
}
