/*
 * Backs the paste screen. canSubmit tracks whether the pasted text is non-empty. The two requests
 * both go through launchRequest and report any navigation through pendingEvent as an OpenResults
 * direction.
 */
package co.jaltavo.app.feature.copypaste.ui.paste

import androidx.lifecycle.MutableLiveData
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import co.jaltavo.app.core.ui.BaseViewModel
import usecase.BaseRepositoryHolder2
import usecase.TitlesRepositoryHolder

class PasteViewModel(
    private val latestBatchUseCase: TitlesRepositoryHolder,
    private val searchTitlesBatchUseCase: BaseRepositoryHolder2,
) : BaseViewModel() {
    val canSubmit = MutableLiveData<Boolean>()

    fun onTitlesChanged(titles: String) {
        // Only an empty string disables submit. Whitespace such as " " still counts as text and
        // gives true.
        canSubmit.setLiveDataValue(titles.isNotEmpty())
    }

    fun fetchLatestBatchInfo() {
        // When the latest batch is COMPLETED or CANCELED, nothing is emitted and the user stays
        // here. Any other state opens results with importFinished true and the batch.
        launchRequest(
            { latestBatchUseCase.titlesRepository.getLatestBatch() },
            { result ->
                val batch = result as TitlesBatch
                // A batch that is still being imported goes straight to its results
                if (batch.state != TitlesBatch.State.COMPLETED && batch.state != TitlesBatch.State.CANCELED) {
                    pendingEvent.setLiveDataValue(PasteFragmentDirections.openResults(true, batch))
                }
            },
            { false },
            false,
        )
    }

    fun inputBatch(value: String) {
        // On success the search result itself is not used: results open with importFinished false
        // and no batch.
        launchRequest(
            { searchTitlesBatchUseCase.repository.titlesBatchSearch(value) },
            { pendingEvent.setLiveDataValue(PasteFragmentDirections.openResults(false, null)) },
            { false },
            true,
        )
    }
}
