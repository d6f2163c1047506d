/*
 * Holds a context, an id and a style value, and lazily gets a PreferencesHolder from Koin on first
 * access.
 */
package co.jaltavo.app.core.ui.dialog

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prefs.store.PreferencesHolder

class ComingSoonDialog(
    val context: Context,
    val id: String,
    val dialogStyle: Int
) : KoinComponent {
    val preferenceHolder: PreferencesHolder by inject()

}
