/*
 * Holds the custom spin screen state: a paged source of titles that runs on the view model scope,
 * and the set of titles the user has picked.
 */
package co.jaltavo.app.spinner.customspin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import usecase.SpinnerTitlesLoader

class CustomSpinViewModel(
    dataSource: SpinnerTitlesLoader
) : BaseViewModel() {

    val titlesContent: ContentLiveData<Title> = ContentLiveData(viewModelScope, dataSource)

    val selectedTitles = MutableLiveData<Set<Title>>()

    /**
     * Removes the given titles from the current selection. A missing value counts as an empty set,
     * and titles that are not in the set are ignored.
     */
    fun addTitles(titles: List<Title>) {
        selectedTitles.setLiveDataValue(
            selectedTitles.value.orEmpty() - titles.toSet()
        )
    }

    companion object
}
