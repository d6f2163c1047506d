/*
 * Has no members. The private constructor blocks instantiation from outside.
 */
package co.jaltavo.app.feature.welcome;

public final class WelcomeAnalytics {
   private WelcomeAnalytics() {
   }
}
