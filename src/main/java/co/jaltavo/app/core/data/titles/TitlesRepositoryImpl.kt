package co.jaltavo.app.core.data.titles

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.events.Output
import co.jaltavo.app.core.common.events.requireData
import co.jaltavo.app.core.common.events.requireException
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.titles.model.BatchReactionBody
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
import app.titles.mapper.TitleMapper
import app.titles.mapper.TitlesBatchMapper
import mapping.toBatchItems
import mapping.toTitlePage
import app.result2.UpdateReactionResult
import repository.TitlesRepository
import swipe.toSwipeStack
import toptitles.toTopTitles
import app.usecase.GameUseCase

class TitlesRepositoryImpl(
    private val apiService: TitleCatalogApi,
    private val reactionUpdater: ContentUpdater<UpdateReactionResult>,
    private val scope: CoroutineScope,
    private val promotionsUseCase: GameUseCase,
    private val imageCache: ImagePreloader,
) : BaseRepository(), TitlesRepository {

    private val _batchesUpdates = MutableSharedFlow<Unit>()

    override fun undoReaction(titleId: String) {
        // Runs in the repository scope and returns at once. The outcome of execute is discarded,
        // so callers never see a failure.
        scope.launch { execute { apiService.undoReaction(titleId) } }
    }

    override suspend fun soloSwipeStack() = execute {
        apiService.soloSwipeStack()
    }.toSwipeStack()

    override suspend fun searchTitleForBatch(query: String?) = execute {
        apiService.searchTitleForBatch(query)
    }.toTitlePage()

    override fun resetReaction(titleId: String?, replaceWith: Reaction?) {
        // Runs in the background like undoReaction, so a failure is not reported to the caller.
        scope.launch { execute { apiService.resetReaction(titleId, replaceWith) } }
    }

    override suspend fun spinnerTitles(
        mode: SpinnerMode?,
        genre: String?,
        year: String?,
        language: String?,
        status: String?,
        type: String?,
        sort: String?,
        includeWatched: Boolean?,
        page: Int,
        query: String?,
    ): Output<Page<Title>> {
        val value = execute {
            apiService.spinnerTitles(mode, genre, year, language, status, type, sort, includeWatched, page, query)
        }.toTitlePage()
        // Images are preloaded only for a successful page. A failure is returned unchanged without
        // preloading.
        if (value is Output.Success) {
            imageCache.preload(value.requireData().items)
        }
        return value
    }

    override suspend fun titlesBatchSearch(query: String?) = execute {
        apiService.titlesBatchSearch(query)
    }

    override suspend fun titlesActions(batchId: String?, newItems: ArrayList<BulkActionOverride>) {
        execute {
            apiService.titlesActions(batchId, newItems)
        }
    }

    override fun createReaction(
        titleId: String,
        oldReaction: Reaction?,
        newReaction: Reaction,
        sectionId: String?,
        sheetSlug: String?,
        spoiler: Boolean,
        event: ReportingEventBuilder?,
    ) {
        // The id depends only on the title, so every reaction to the same title gets the same job
        // id, whatever the section or reaction.
        val id = "UpdateReaction${titleId}"
        // Both results share title and section and differ only in the reaction, so the updater
        // receives the previous and the new state of the same entry.
        val oldResult = UpdateReactionResult(titleId = titleId, reaction = oldReaction, sectionId = sectionId)
        val newResult = UpdateReactionResult(titleId = titleId, reaction = newReaction, sectionId = sectionId)
        reactionUpdater.launchNewJob(
            block = {
                execute { apiService.createReaction(titleId, newReaction, sectionId, sheetSlug, spoiler) }
            },
            id = id, oldValue = oldResult, newValue = newResult,
            event = event,
        )
    }

    override fun observeReactions() = reactionUpdater.updates.asSharedFlow()

    override fun observeBatchUpdates() = _batchesUpdates.asSharedFlow()

    override suspend fun searchTitles(
        query: String?,
        filter: String?,
        genres: String?,
        rating: String?,
        sortBy: String?,
        page: Int,
        limit: String?,
    ): Output<Page<Title>> {
        var result: Output<Page<Title>>? = null
        // Retries the search up to four times, stopping at the first success
        repeat(4) {
            result = execute {
                apiService.searchTitles(query, filter, genres, rating, sortBy, page, limit)
            }.toTitlePage()
            if (result!! is Output.Success) {
                return result as Output<Page<Title>>
            }
        }
        // Reached only after all four attempts failed. The value is the last failure, and it is
        // never null because repeat(4) always runs its body.
        return result!!
    }

    override suspend fun createBatchReactions(
        reaction: Reaction?,
        values: List<BulkActionOverride>,
    ): Output<Unit> {
        // Each override is copied field by field into the request body. An empty list still sends
        // a request with no modifications.
        val modifications = values.map {
            BatchReactionBody.Modification(
                itemId = it.itemId, titleId = it.titleId, action = it.action,
                review = it.review, spoiler = it.spoiler,
                remove = it.remove, swap = it.swap,
            )
        }
        return execute {
            apiService.createBatchReactions(reaction = reaction, values = modifications)
        }
    }

    override suspend fun getTitle(titleId: String?): Output<Title> {
        val value = execute {
            apiService.getTitle(titleId)
        }
        // Errors thrown while mapping become a Failure instead of escaping to the caller.
        if (value is Output.Success) {
            return try {
                // Promotions are read when the title is mapped, so the title reflects the
                // promotions current at that moment.
                val title = TitleMapper.map(value.value, promotions = promotionsUseCase.promotions.current())
                Output.Success(title)
            } catch (e: Exception) {
                Output.Failure(e)
            }
        }
        // Reached only when the request itself failed, so requireException returns that call's
        // exception.
        return Output.Failure(value.requireException())
    }

    override suspend fun searchSimilarTitles(limit: Int, titleId: String?): Output<List<Title>> {
        val value = execute {
            apiService.searchSimilarTitles(titleId, limit)
        }
        if (value is Output.Success) {
            return try {
                // If any title fails to map, the whole list becomes one Failure, and no titles are
                // returned.
                val titles = value.value.titles.map {
                    TitleMapper.map(it, promotions = promotionsUseCase.promotions.current())
                }
                Output.Success(titles)
            } catch (e: Exception) {
                Output.Failure(e)
            }
        }
        return Output.Failure(value.requireException())
    }

    override suspend fun getAttributions(titleId: String?) = execute {
        apiService.getAttributions(titleId)
    }

    override suspend fun getTrending(page: Int, region: String?) = execute {
        apiService.getTrending(page, region)
    }.toTitlePage()

    override suspend fun cancelLatestBatch() = execute {
        apiService.cancelLatestBatch()
    }

    override suspend fun getTopTitlesLoadFrom(institutionId: String?, page: Int, region: String?) = execute {
        // No promotions are passed here, while getTopTitles maps with the current promotions.
        apiService.getTopTitlesLoadFrom(institutionId, page, region)
    }.toTopTitles(null)

    override suspend fun getUpcoming(page: Int, region: String?) = execute {
        apiService.getUpcoming(page, region)
    }.toTitlePage()

    override suspend fun getTopTitles(page: Int, region: String?) = execute {
        apiService.getTopTitles(page, region)
    }.toTopTitles(promotionsUseCase.promotions.current())

    override suspend fun getLatestBatchItems(batchId: String?) = execute {
        apiService.getLatestBatchItems(batchId)
    }.toBatchItems()

    override suspend fun getLatestBatch(): Output<TitlesBatch> {
        val value = execute {
            apiService.getLatestBatch()
        }
        if (value is Output.Success) {
            return try {
                // A mapping error turns a successful response into a Failure.
                val batch = TitlesBatchMapper.map(value.value)
                Output.Success(batch)
            } catch (e: Exception) {
                Output.Failure(e)
            }
        }
        return Output.Failure(value.requireException())
    }

    override suspend fun getNewReleases(page: Int, region: String?) = execute {
        apiService.getNewReleases(page, region)
    }.toTitlePage()

    override suspend fun recommendTitle(
        titleId: String?,
        followerIds: ArrayList<String>,
        message: String?,
    ) = execute {
        apiService.recommendTitle(titleId, followerIds, message)
    }

    private companion object {
        const val ZERO = 0
    }
}
