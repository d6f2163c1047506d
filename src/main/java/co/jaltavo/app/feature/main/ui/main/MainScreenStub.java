/*
 * Declares an empty final class with no fields or methods.
 */
package co.jaltavo.app.feature.main.ui.main;

public final class MainScreenStub {
}
