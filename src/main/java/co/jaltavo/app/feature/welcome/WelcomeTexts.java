/*
 * No fields or methods. The private constructor blocks outside instantiation.
 */
package co.jaltavo.app.feature.welcome;

public final class WelcomeTexts {
   private WelcomeTexts() {
   }
}
