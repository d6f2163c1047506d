package app.api

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import kotlinx.coroutines.flow.SharedFlow

/**
 * Suspend results are typed Any?, so callers must cast. Nothing here defines what a null result
 * means.
 */
interface TitlesRepository {
  fun reactionsFlow(): SharedFlow<*>
  /**
   * Not suspending and returning nothing, so a failure isn't reported to the caller.
   */
  fun setReaction(titleId: String, reaction: Reaction)
  fun saveUsername(username: String)

  /**
   * Star-projected, so this interface doesn't fix the element type.
   */
  fun spinnerFlow(): SharedFlow<*>
  /**
   * Any? result with no stated shape. Callers must check it before use.
   */
  suspend fun fetchTitle(name: String): Any?

  suspend fun fetchProfile(username: String): Any?
  suspend fun loadSeasons(title: Int, request: String): Any?

  suspend fun loadEpisodes(season: Int, request: String): Any?
  suspend fun loadTitles(eventId: Int, request: String): Any?

  suspend fun loadRecommendations(recommendOn: Int, request: String): Any?

  suspend fun fetchWatched(username: String): Any?

  suspend fun fetchGenre(genre: String): Any?
  suspend fun fetchComments(titleId: Int, email: String): Any?
  suspend fun refreshSession(): Any?
  suspend fun submitForm(event: String, id: Int, referrer: String): Any?

  suspend fun postComment(titleId: String, content: ArrayList<String>, text: String): Any?

  suspend fun submitReaction(reaction: Reaction, titleIds: List<String>): Any?

  suspend fun submitSpinnerVote(
    mode: SpinnerMode,
    spinnerId: String,
    titleId: String,
    accountId: String,
    hiddenId: String,
    email: String,
    displayName: String,
    anonymous: Boolean?,
    titleIndex: Int,
    genresLabel: String,
  ): Any?
  suspend fun fetchCurrentUser(): Any?

  suspend fun fetchUser(titleId: String): Any?

  suspend fun updateGenres(localId: String, genreIds: ArrayList<String>): Any?
  suspend fun fetchSettings(): Any?

  suspend fun updateProfile(
    userId: String,
    threshold: String,
    timeLabel: String,
    hostId: String,
    textId: String,
    profileId: Int,
    category: String,
  ): Any?

  fun trackReaction(
    titleId: String,
    oldReaction: Reaction,
    newReaction: Reaction,
    localId: String,
    titleName: String,
    inCard: Boolean,
    builder: ReportingEventBuilder,
  )
}
