/*
 * Wraps the title catalog API behind the repository interface, turning each response into a
 * Result2 through BaseRepository's execute or executeResponse and then the mapper extensions or
 * mapper objects. Calls that return nothing to the caller (undo, reset, reaction creation) run on
 * the injected scope or through the reaction updater, whose updates flow carries the reaction
 * results. Calls that change the latest batch emit on a shared flow after success so observers can
 * reload. Title mapping through TitleMapper or toTopTitles receives the current promotions from
 * the use case, and successful spinner pages start image preloading.
 */
package co.jaltavo.app.core.data.titles

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.titles.model.ActionBody
import co.jaltavo.app.core.data.titles.model.BatchReactionBody
import co.jaltavo.app.core.data.titles.model.ReactionBody
import co.jaltavo.app.core.data.titles.model.RecommendationBody
import co.jaltavo.app.core.data.titles.model.TitlesBatchInputBody
import co.jaltavo.app.core.model.pagination.Page
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import app.images.ImagePreloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.thanks.TitleState
import app.titles.mapper.AttributionMapper
import app.titles.mapper.TitleMapper
import app.titles.mapper.TitlesBatchMapper
import mapping.toBatchItems
import mapping.toTitlePage
import app.result2.UpdateReactionResult
import app.api.TitlesRepository
import result.Result2
import result.exceptionOf
import result.map
import result.successValue
import swipe.toSwipeStack
import toptitles.toTopTitles
import app.usecase.GameUseCase

class TitlesRepositoryImpl(
    internal val apiService: TitleCatalogApi,
    private val reactionUpdater: ContentUpdater<UpdateReactionResult>,
    private val scope: CoroutineScope,
    private val promotionsUseCase: GameUseCase,
    private val imageCache: ImagePreloader,
) : BaseRepository(), TitlesRepository {

    /**
     * Uses MutableSharedFlow defaults, so there is no replay: emit suspends until current
     * subscribers take the signal, and a signal sent while nobody collects is lost.
     */
    private val _batchesUpdates = MutableSharedFlow<Unit>()

    /**
     * Internal visibility lets other code in this module reach the flow.
     */
    internal val updates = MutableSharedFlow<TitleState>()

    override fun undoReaction(titleId: String) {
        // Launched on the injected scope so the caller does not wait; the Result2 from execute is
        // discarded.
        scope.launch { execute { apiService.undoLatestReaction(titleId) } }
    }

    override suspend fun soloSwipeStack() = execute {
        apiService.getSoloSwipeStack()
    }.toSwipeStack()

    override suspend fun searchTitleForBatch(query: String?) = execute {
        apiService.searchBatches(query)
    }.toTitlePage()

    override fun resetReaction(titleId: String, replaceWith: Reaction) {
        // The this@ label is needed because inside launch plain this is the CoroutineScope; the
        // action is built and invoked at once.
        scope.launch { ResetReactionAction(this@TitlesRepositoryImpl, titleId, replaceWith)() }
    }

    override suspend fun spinnerTitles(
        mode: SpinnerMode?,
        types: String?,
        genres: String?,
        streamingProviders: String?,
        titleAction: String?,
        predefinedFilters: String?,
        tabFilter: String?,
        comingSoon: Boolean?,
        limit: Int,
        pageToken: String?,
    ): Result2<Page<Title>> {
        val value = execute {
            apiService.getSpinnerTitles(mode, types, genres, streamingProviders, titleAction, predefinedFilters, tabFilter, comingSoon, limit, pageToken)
        }.toTitlePage()
        // Images are preloaded only for a successful page; a failure is returned unchanged.
        if (value is Result2.Success) {
            imageCache.preloadImages(value.successValue().items)
        }
        return value
    }

    override suspend fun titlesBatchSearch(query: String) = execute {
        apiService.createBatch(TitlesBatchInputBody(query))
    }.also { if (it is Result2.Success) _batchesUpdates.emit(Unit) }

    override suspend fun titlesActions(actionSource: String?, newItems: ArrayList<BulkActionOverride>): Result2<Unit> {
        return executeResponse {
            // Every override needs a non-null action, because its enum name is sent as the action
            // string.
            apiService.postTitleActions(actionSource, newItems.map { ActionBody(it.titleId, it.action!!.name, it.review, it.spoiler) })
        }
    }

    override fun createReaction(
        titleId: String,
        oldReaction: Reaction?,
        newReaction: Reaction,
        relatedUserHandle: String?,
        comment: String?,
        spoiler: Boolean,
        event: ReportingEventBuilder?,
    ) {
        // One id per title, so title "42" gives "UpdateReaction42".
        val id = "UpdateReaction${titleId}"
        // The updater gets the prior reaction as error content and the new one as success content,
        // so its updates carry whichever state matches the request outcome.
        val oldResult = UpdateReactionResult(titleId = titleId, reaction = oldReaction, message = comment)
        val newResult = UpdateReactionResult(titleId = titleId, reaction = newReaction, message = comment)
        reactionUpdater.launchNewJob(
            block = {
                apiService.postTitleAction(titleId, ReactionBody(newReaction.value, comment, relatedUserHandle, spoiler))
            },
            actionId = id, errorContent = oldResult, successContent = newResult,
            reportingEventBuilder = event,
        )
    }

    /**
     * Exposes the updater's flow read-only, so collectors cannot emit into it.
     */
    override fun observeReactions() = reactionUpdater.updates.asSharedFlow()

    override fun observeBatchUpdates() = _batchesUpdates.asSharedFlow()

    override suspend fun searchTitles(
        query: String?,
        type: String?,
        genres: String?,
        streamingProviders: String?,
        sort: String?,
        limit: Int,
        pageToken: String?,
    ): Result2<Page<Title>> {
        // Nullable because it is only assigned inside the repeat block.
        var result: Result2<Page<Title>>? = null
        // Retries the search up to four times, stopping at the first success
        repeat(4) {
            result = execute {
                apiService.searchTitles(query, type, genres, streamingProviders, sort, limit, pageToken)
            }.toTitlePage()
            // repeat is inline, so this return leaves searchTitles itself, not just the current
            // attempt.
            if (result!! is Result2.Success) {
                return result as Result2<Page<Title>>
            }
        }
        // Reached only when every attempt failed, so this holds the last failure.
        return result!!
    }

    override suspend fun createBatchReactions(
        reaction: Reaction,
        values: List<BulkActionOverride>,
    ): Result2<Unit> {
        // Copies each override field by field into the request modification, keeping list order.
        val modifications = values.map {
            BatchReactionBody.Modification(
                itemId = it.itemId, titleId = it.titleId, action = it.action,
                review = it.review, spoiler = it.spoiler,
                remove = it.remove, swap = it.swap,
            )
        }
        return executeResponse {
            apiService.updateLatestBatch(BatchReactionBody(reaction, modifications))
        }.also { if (it is Result2.Success) _batchesUpdates.emit(Unit) }
    }

    override suspend fun getTitle(titleId: String?): Result2<Title> {
        val value = execute {
            apiService.getTitle(titleId)
        }
        if (value is Result2.Success) {
            // The mapping is wrapped so a mapper exception becomes a Failure instead of escaping
            // to the caller.
            return try {
                val title = TitleMapper.toTitle(value.value, promotions = promotionsUseCase.promotions())
                Result2.Success(title)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
        // Non-success results pass their exception through, re-wrapped as a Failure of the Title
        // type.
        return Result2.Failure(value.exceptionOf())
    }

    override suspend fun searchSimilarTitles(limit: Int, titleId: String?): Result2<List<Title>> {
        val value = execute {
            apiService.getSimilarTitles(titleId, limit)
        }
        if (value is Result2.Success) {
            return try {
                // promotions() is called once for each title in the response, inside the map.
                val titles = value.value.titles.map {
                    TitleMapper.toTitle(it, promotions = promotionsUseCase.promotions())
                }
                Result2.Success(titles)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
        return Result2.Failure(value.exceptionOf())
    }

    override suspend fun getAttributions(titleId: String?) = execute {
        apiService.getAttributions(titleId)
    }.map(AttributionMapper::transform)

    override suspend fun getTrending(limit: Int, pageToken: String?) = execute {
        apiService.getTrendingTitles(limit, pageToken)
    }.toTitlePage()

    override suspend fun cancelLatestBatch() = executeResponse {
        apiService.cancelLatestBatch()
    }.also { if (it is Result2.Success) _batchesUpdates.emit(Unit) }

    override suspend fun getTopTitlesLoadFrom(loadFrom: String?, limit: Int, pageToken: String?) = execute {
        // The source string and TOP_TEN list type go to the API, and the results are mapped with
        // null promotions, unlike getTopTitles.
        apiService.getTopTitlesFromSource(loadFrom, limit, pageToken, TOP_TEN)
    }.toTopTitles(null)

    override suspend fun getUpcoming(limit: Int, pageToken: String?) = execute {
        apiService.getUpcomingTitles(limit, pageToken)
    }.toTitlePage()

    override suspend fun getTopTitles(limit: Int, pageToken: String?) = execute {
        // Unlike getTopTitlesLoadFrom, this mapping receives the current promotions.
        apiService.getTopTitles(TOP_TEN, limit, pageToken)
    }.toTopTitles(promotionsUseCase.promotions())

    override suspend fun getLatestBatchItems(pageToken: String?) = execute {
        // Asks only for latest-batch items in the FOUND state, one page per token.
        apiService.getLatestBatchItems(pageToken, FOUND)
    }.toBatchItems()

    override suspend fun getLatestBatch(): Result2<TitlesBatch> {
        val value = execute {
            apiService.getLatestBatch()
        }
        if (value is Result2.Success) {
            return try {
                // Same pattern as getTitle: a mapper exception becomes a Failure.
                val batch = TitlesBatchMapper.toTitlesBatch(value.value)
                Result2.Success(batch)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
        return Result2.Failure(value.exceptionOf())
    }

    override suspend fun getNewReleases(limit: Int, pageToken: String?) = execute {
        apiService.getNewReleases(limit, pageToken)
    }.toTitlePage()

    override suspend fun recommendTitle(
        titleId: String?,
        followerIds: ArrayList<String>,
        message: String?,
    ) = execute {
        // Sends the message and follower ids in one body; the execute result is returned without
        // mapping.
        apiService.getRecommendations(titleId, RecommendationBody(message, followerIds))
    }

    /**
     * Fixed strings sent to the API as list type and item state filters.
     */
    private companion object {
        const val ZERO = 0
        const val TOP_TEN = "TOP_TEN"
        const val FOUND = "FOUND"
    }
}
