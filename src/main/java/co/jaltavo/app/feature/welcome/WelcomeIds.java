/*
 * Contains no members. The private constructor keeps it from being instantiated.
 */
package co.jaltavo.app.feature.welcome;

public final class WelcomeIds {
   private WelcomeIds() {
   }
}
