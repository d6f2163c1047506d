/*
 * Holds the state of the import results screen: the paged list of result items, the latest batch
 * progress, the selectable bulk actions and per-title overrides. fetchLatestBatchInfo polls the
 * batch repeatedly, publishing each batch to batchLiveData and triggering a single list refresh
 * once titles start being processed or polling stops. applyBulkActions and cancelLatestBatch send
 * requests through launchRequest, and updateOverride rewrites one row of resultsState, merging the
 * row's new override with its old one. The init block assigns the repository holders, creates
 * resultsState in a Loading state and publishes the bulk action list.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.feature.copypaste.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.Result2
import usecase.BaseRepositoryHolder
import usecase.RepositoryHolder3
import usecase.SearchTitlesLoader
import usecase.TitlesRepositoryHolder

class ResultsViewModel(
    resources: Resources,
    latestBatchItems: SearchTitlesLoader,
    latestBatch: TitlesRepositoryHolder,
    latestBatchCancel: BaseRepositoryHolder,
    createBatchReactionUseCase: RepositoryHolder3,
) : BaseViewModel() {

    /**
     * Latest batch progress; the fragment turns each value into the header text.
     */
    val batchLiveData = MutableLiveData<TitlesBatch>()
    val batchEvent = SingleLiveEvent<Unit>()
    val updateLiveData = MutableLiveData<Boolean>()
    /**
     * Guards getTitles so the list is refreshed at most once per view model, however many polls
     * come in; it is never reset.
     */
    private var titlesRequested = false

    /**
     * Only the chosen action's reaction is sent, together with every override; the action's label
     * does not reach the repository.
     */
    fun applyBulkActions(
        bulkAction: BulkAction,
        overrides: List<BulkActionOverride>
    ) {
        launchRequest(
            { createBatchReactionUseCase.repository.createBatchReactions(bulkAction.reaction, overrides) },
            ResultsClickHandler(this, 1),
            { false },
            true
        )
    }

    /**
     * The second lambda fires batchEvent, which the fragment answers with navigateUp.
     */
    fun cancelLatestBatch() {
        launchRequest(
            { latestBatchCancel.repository.cancelLatestBatch() },
            { batchEvent.setLiveDataValue(Unit) },
            { false },
            true
        )
    }

    /**
     * Each call waits delayMillis, fetches the latest batch and, if that batch has a non-zero
     * pollingDelay, calls itself again with that delay, so polling continues until a batch reports
     * zero. A fetch that is not a Result2.Success publishes nothing and schedules no further poll,
     * which ends the loop.
     */
    fun fetchLatestBatchInfo(delayMillis: Long) {
        viewModelScope.launch {
            delay(delayMillis)
            val latestBatchInfo = coroutineScope {
                (latestBatch.titlesRepository.getLatestBatch() as? Result2.Success)?.value
            }
            if (latestBatchInfo != null) {
                batchLiveData.setLiveDataValue(latestBatchInfo)

                // A zero polling delay means the batch needs no further polling
                if (latestBatchInfo.pollingDelay != 0L) {
                    // Example: pollingDelay 3000 with processedTitles 0 schedules another poll in
                    // 3 s without loading titles; a later poll with processedTitles 5 requests
                    // titles; a final poll with pollingDelay 0 stops polling and, since
                    // titlesRequested is already true, does not refresh again.
                    fetchLatestBatchInfo(latestBatchInfo.pollingDelay)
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

    /**
     * Waits two seconds before refreshing the list; the work runs in viewModelScope, so it is
     * dropped if the view model is cleared first.
     */
    private fun getTitles() {
        viewModelScope.launch {
            delay(2000L)
            resultsState.refresh()
        }
    }

    var handled: Boolean = false
    val latestBatch: TitlesRepositoryHolder
    val latestBatchCancel: BaseRepositoryHolder
    val createBatchReactionUseCase: RepositoryHolder3
    @JvmField val resultsState: ContentLiveData<ResultsItem>
    val state: MutableLiveData<Any>
    val event: SingleLiveEvent<Any>
    val bulkActions: MutableLiveData<List<BulkAction>>

    init {
        this.latestBatch = latestBatch
        this.latestBatchCancel = latestBatchCancel
        this.createBatchReactionUseCase = createBatchReactionUseCase
        // Created with autoLoadEnabled = false; the list is filled through the refresh and load
        // calls made in getTitles and in the fragment.
        resultsState = ContentLiveData(viewModelScope, latestBatchItems, autoLoadEnabled = false)
        state = MutableLiveData()
        event = SingleLiveEvent()
        bulkActions = MutableLiveData()
        // QUEUE comes first and is the only entry given the extra true flag, matching the
        // fragment's default reaction.
        val records = listOf(
            BulkAction(resources.getString(R.string.images_queue), Reaction.QUEUE, true),
            BulkAction(resources.getString(R.string.add_to_favorites), Reaction.LOVE),
            BulkAction(resources.getString(R.string.like), Reaction.LIKE),
            BulkAction(resources.getString(R.string.meh), Reaction.MEH),
            BulkAction(resources.getString(R.string.skip_title), Reaction.DISLIKE)
        )
        bulkActions.setLiveDataValue(records)
        // The list starts in the Loading state until the first refresh replaces it, which can be
        // seconds later because getTitles waits.
        val updated = resultsState.value.copy(loadState = LoadState.Loading)
        resultsState.value = updated
    }

    /**
     * Applies an override to the row whose title id matches override.titleId.
     */
    fun updateOverride(override: BulkActionOverride) {
        val currentState = resultsState.value
        val results = currentState.data
        val it = results?.firstOrNull { action -> action.title.id == override.titleId }
        val tempOverride = it?.override
        // An override equal to the row's current one changes nothing, so the row is not rewritten.
        if (tempOverride == override) {
            return
        }
        // The action always comes from the new override; for example, an old override with action
        // LIKE and review r1, merged with a new one with action MEH and review null, gives action
        // MEH and review r1.
        val carried = override.action
        // Values missing from the new override are taken from the current one
        val updatedOverride = if (tempOverride != null) {
            tempOverride.copy(
                action = carried,
                review = override.review ?: tempOverride.review,
                remove = override.remove ?: tempOverride.remove,
                swap = override.swap ?: tempOverride.swap,
                spoiler = override.spoiler ?: tempOverride.spoiler
            )
        } else {
            override
        }
        val filteredResults = resultsState.value.data
        // -1 when data is null or no row matches the title id.
        val chunkStart = filteredResults?.indexOfFirst { item -> item.title.id == override.titleId } ?: -1
        val item = resultsState.getItemAt(chunkStart)
        if (item != null) {
            val currentItem = item
            val outOfRangeIndex = currentItem.title
            // The row's title is rebuilt with the new action as its reaction, so the title and the
            // override stay in step.
            val postings = Title.copyWithReaction(carried, outOfRangeIndex)
            resultsState.setItemAt(
                chunkStart,
                currentItem.copy(title = postings, override = updatedOverride)
            )
        }
    }

    companion object
}
