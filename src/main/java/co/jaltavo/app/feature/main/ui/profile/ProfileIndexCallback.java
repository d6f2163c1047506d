/*
 * Callback told the index of a page when that page is selected.
 */
package co.jaltavo.app.feature.main.ui.profile;

public interface ProfileIndexCallback {
    void onPageSelected(int i);
}
