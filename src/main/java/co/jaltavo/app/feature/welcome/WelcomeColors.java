/*
 * Empty holder class. The private constructor prevents any outside instances.
 */
package co.jaltavo.app.feature.welcome;

public final class WelcomeColors {
   private WelcomeColors() {
   }
}
