/*
 * A two-method contract for objects that show and hide a loading indicator.
 */
package co.jaltavo.app.core.ui.loader;

public interface LoaderCallback {
    void hideLoader();
    void showLoader();
}
