/*
 * Adds nothing to BaseViewModel, so all of its behavior is inherited.
 */
package co.jaltavo.app.feature.welcome.ui.linksent;

import co.jaltavo.app.core.ui.BaseViewModel;

public final class LinkSentViewModel extends BaseViewModel {
}
