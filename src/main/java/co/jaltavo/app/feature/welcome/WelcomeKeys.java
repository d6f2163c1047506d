/*
 * An empty class. The private constructor forbids instances from elsewhere.
 */
package co.jaltavo.app.feature.welcome;

public final class WelcomeKeys {
   private WelcomeKeys() {
   }
}
