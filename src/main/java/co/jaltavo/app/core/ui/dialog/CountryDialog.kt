/*
 * Holds country-selection state: a lazily injected CountryStorage, the chosen Country, a selection
 * flag and a listener for selection changes.
 */
package co.jaltavo.app.core.ui.dialog

import android.content.Context
import co.jaltavo.app.core.data.common.CountryStorage
import co.jaltavo.app.core.model.common.Country
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CountryDialog(val context: Context) : KoinComponent {
    /**
     * This is a Lazy wrapper, so callers read the CountryStorage through its value.
     */
    val lazyService = inject<CountryStorage>()

    var selectedCountry: Country? = null
    @JvmField var hasSelection = false
    var listener: SelectionListener? = null

    fun interface SelectionListener {
        fun onSelectionChanged(hasSelection: Boolean)
    }

}
