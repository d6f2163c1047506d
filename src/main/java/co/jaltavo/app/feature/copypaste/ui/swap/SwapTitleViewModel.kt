/*
 * Keeps the search loader public so the sheet can change its query, and exposes its results as
 * ContentLiveData running in viewModelScope.
 */
package co.jaltavo.app.feature.copypaste.ui.swap

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import usecase.SearchQueryLoader

class SwapTitleViewModel(
    val batchSearchItems: SearchQueryLoader,
) : BaseViewModel() {
    val items = ContentLiveData(viewModelScope, batchSearchItems)
}
