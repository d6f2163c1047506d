package co.jaltavo.app.feature.copypaste.ui.results

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import common.Result
import domain.ApplyBulkActionsUseCase
import domain.CancelLatestBatchUseCase
import domain.GetLatestBatchUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ResultsViewModel(
    private val batchRepository: GetLatestBatchUseCase,
    private val cancelRepository: CancelLatestBatchUseCase,
    private val bulkActionRepository: ApplyBulkActionsUseCase,
    val pages: PagesState
) : BaseViewModel() {

    val batchLiveData = MutableLiveData<TitlesBatch>()
    val batchEvent = SingleLiveEvent<Unit>()
    val updateLiveData = MutableLiveData<Boolean>()
    /**
     * Limits getTitles to one call per ViewModel across all polls.
     */
    private var titlesRequested = false

    fun applyBulkActions(
        bulkAction: BulkAction,
        overrides: List<BulkActionOverride>
    ) {
        executeRequest(
            { bulkActionRepository.repository.applyBulkActions(bulkAction.reaction, overrides) },
            {},
            {},
            true
        )
    }

    fun cancelLatestBatch() {
        // On success batchEvent is emitted, and the screen navigates up.
        executeRequest(
            { cancelRepository.repository.cancelLatestBatch() },
            { setLiveDataValue(batchEvent, Unit) },
            {},
            true
        )
    }

    /**
     * Each fetched batch schedules the next fetch after its own pollingDelay. A failed result or
     * null data ends polling with no retry.
     */
    fun fetchLatestBatchInfo(delayMillis: Long) {
        viewModelScope.launch {
            delay(delayMillis)
            val latestBatchInfo = coroutineScope {
                (batchRepository.repository.getLatestBatch() as? Result.Success)?.data
            }
            if (latestBatchInfo != null) {
                setLiveDataValue(batchLiveData, latestBatchInfo)

                // A zero polling delay means the batch needs no further polling
                if (latestBatchInfo.pollingDelay != 0L) {
                    fetchLatestBatchInfo(latestBatchInfo.pollingDelay)
                    // While polling continues, titles are requested as soon as at least one title
                    // is processed.
                    if (latestBatchInfo.processedTitles != 0 && !titlesRequested) {
                        titlesRequested = true
                        getTitles()
                    }
                } else if (!titlesRequested) {
                    titlesRequested = true
                    getTitles()
                }
            }
        }
    }

    private fun getTitles() {
        viewModelScope.launch {
            // The page refresh runs 2000 ms after it is requested.
            delay(2000L)
            pages.refresh()
        }
    }
}
