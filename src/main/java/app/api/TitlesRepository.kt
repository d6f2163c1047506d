/*
 * Declares the title data contract: two SharedFlow streams carry reaction updates and batch-change
 * signals, three non-suspending methods change reactions, and the rest are suspend calls returning
 * a Result2 around a title, attribution, page, list or Unit. Paged lookups take a limit and a
 * nullable pageToken, and the batch methods cover reading, searching, acting on and cancelling the
 * latest TitlesBatch.
 */
package app.api

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import app.categories.CategoryListItem
import app.result2.UpdateReactionResult
import actions.ActionUpdate
import co.jaltavo.app.core.data.titles.model.TitleRecommendationResponse
import co.jaltavo.app.core.model.pagination.Page
import co.jaltavo.app.core.model.titles.Attribution
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import kotlinx.coroutines.flow.SharedFlow
import result.Result2
import search.SearchTitleItem

interface TitlesRepository {
  /**
   * The only member typed with UpdateReactionResult; createReaction, resetReaction and
   * undoReaction return Unit and do not suspend.
   */
  fun observeReactions(): SharedFlow<ActionUpdate<UpdateReactionResult>>
  fun resetReaction(titleId: String, replaceWith: Reaction)
  fun undoReaction(titleId: String)

  /**
   * Emits Unit, carrying no detail of what changed.
   */
  fun observeBatchUpdates(): SharedFlow<Unit>
  suspend fun getTitle(titleId: String?): Result2<Title>

  suspend fun getAttributions(titleId: String?): Result2<Attribution>
  suspend fun getTrending(limit: Int, pageToken: String?): Result2<Page<Title>>

  suspend fun getUpcoming(limit: Int, pageToken: String?): Result2<Page<Title>>
  suspend fun getTopTitles(limit: Int, pageToken: String?): Result2<List<CategoryListItem>>

  suspend fun getNewReleases(limit: Int, pageToken: String?): Result2<Page<Title>>

  /**
   * Unlike the other paged calls it takes no limit, only the pageToken.
   */
  suspend fun getLatestBatchItems(pageToken: String?): Result2<Page<SearchTitleItem>>

  suspend fun searchTitleForBatch(query: String?): Result2<Page<Title>>
  suspend fun searchSimilarTitles(limit: Int, titleId: String?): Result2<List<Title>>
  suspend fun soloSwipeStack(): Result2<List<Title>>
  /**
   * Same result type as getTopTitles, with an extra nullable loadFrom string.
   */
  suspend fun getTopTitlesLoadFrom(loadFrom: String?, limit: Int, pageToken: String?): Result2<List<CategoryListItem>>

  suspend fun recommendTitle(titleId: String?, followerIds: ArrayList<String>, message: String?): Result2<TitleRecommendationResponse>

  suspend fun createBatchReactions(reaction: Reaction, values: List<BulkActionOverride>): Result2<Unit>

  /**
   * Filters arrive as nullable strings and a nullable Boolean, alongside the usual limit and
   * pageToken.
   */
  suspend fun spinnerTitles(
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
  ): Result2<Page<Title>>
  suspend fun cancelLatestBatch(): Result2<Unit>

  suspend fun titlesBatchSearch(query: String): Result2<Unit>

  suspend fun titlesActions(actionSource: String?, newItems: ArrayList<BulkActionOverride>): Result2<Unit>
  suspend fun getLatestBatch(): Result2<TitlesBatch>

  suspend fun searchTitles(
    query: String?,
    type: String?,
    genres: String?,
    streamingProviders: String?,
    sort: String?,
    limit: Int,
    pageToken: String?,
  ): Result2<Page<Title>>

  /**
   * oldReaction and event may be null, while titleId, newReaction and spoiler are required.
   */
  fun createReaction(
    titleId: String,
    oldReaction: Reaction?,
    newReaction: Reaction,
    sectionId: String?,
    sheetSlug: String?,
    spoiler: Boolean,
    event: ReportingEventBuilder?,
  )
}
