/*
 * Drives the spinner's title list: it seeds a queue from the input titles, then either fits custom
 * titles or fetches pages through SpinnerTitlesLoader, and publishes each ready list as a
 * SpinnerState on spinState. Paging state lives in cursor, which appendTitles advances and
 * initiateSpin checks before asking for another page. Short final lists are padded with repeated
 * or randomly drawn titles, and outside custom mode reaction updates from the titles repository
 * are relayed into reactionState, which every InitiateSpinState carries.
 */
package co.jaltavo.app.spinner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import actions.ActionUpdate
import app.result2.UpdateReactionResult
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.spinner.customspin.CustomSpinTitles
import kotlinx.coroutines.launch
import logging.AppLogger
import app.api.TitlesRepository
import result.Result2
import ui.fragment.ReactionActions
import usecase.ReactionUpdater
import usecase.SpinnerTitlesLoader
import usecase.TitleRepositoryHolder2

internal class SpinnerViewModel(
    private val inputTitles: List<Title>,
    internal var settings: SpinnerSettings,
    internal val spinnerUseCase: SpinnerTitlesLoader,
    cachedProfileUseCase: GetUserProfileUseCase,
    private val creationReactionUseCase: ReactionUpdater,
    private val undoReactionUseCase: TitleRepositoryHolder2,
    private val titlesRepository: TitlesRepository,
) : BaseViewModel() {
    internal var userName: String = ""
    internal val spinState = MutableLiveData<SpinnerState>()
    /**
     * Starts as a new mutable list of the input titles; the fetch path clears it and refills it
     * page by page.
     */
    internal val titleQueue = inputTitles.toMutableList()
    private val reactionState = MutableLiveData<ActionUpdate<UpdateReactionResult>>()
    private var cursor: String? = null
    internal var loadedCount: Int = 0
    /**
     * A null cursor means no further page, set either by the last page or by a repeated cursor in
     * appendTitles.
     */
    private val hasMoreTitles: Boolean get() = cursor != null
    internal val lazyState = lazy { ReactionActions(undoReactionUseCase, creationReactionUseCase) }
    internal var paused: Boolean = false
    private var appliedCustomTitles: CustomSpinTitles? = null

    init {

        AppLogger.log("SpinnerViewModel init ${inputTitles.map { it.title }}")

        if (settings.mode == SpinnerMode.CUSTOM) {
            applyCustomTitles(CustomSpinTitles(inputTitles, hasSelectedAll = false))
        } else {
            // With two or more cached titles, or when told to ignore them, the cache is dropped
            // and a fresh 120-title page is fetched; otherwise the screen stays idle on the cached
            // titles.
            if (settings.ignoreCachedTitleCount || titleQueue.size >= 2) {
                spinState.setLiveDataValue(SpinnerState.FinishedState)
                titleQueue.clear()
                viewModelScope.launch { fetchSpinnerTitles(120) }

                // userName is only filled on this path and stays empty otherwise.
                userName = cachedProfileUseCase.userProfileRepository.getCurrentUser()?.handle.orEmpty()
            } else {
                spinState.setLiveDataValue(SpinnerState.IdleState)
            }

            // Reaction updates are collected only outside custom mode.
            viewModelScope.launch {
                titlesRepository.observeReactions().collect { reactionState.setLiveDataValue(it) }
            }
        }
    }

    companion object

    fun applyCustomTitles(titles: CustomSpinTitles?) {
        titles?.let {
            // Any non-null argument switches the settings to custom mode, even if the list is then
            // rejected below.
            settings = settings.copy(SpinnerMode.CUSTOM, null, null)
        }
        // Acts only on a non-empty list that differs from the one already applied, so re-applying
        // the same titles is a no-op.
        if (appliedCustomTitles?.titles != titles?.titles && titles != null && !titles.titles.isNullOrEmpty()) {
            appliedCustomTitles = titles
            if (titles.hasSelectedAll) {
                spinState.setLiveDataValue(
                    SpinnerState.InitiateSpinState(
                        titleQueue.toList(),
                        loadedCount,
                        reactionState,
                    )
                )
            } else {
                // Repeat the custom titles until the spinner has enough entries
                val fittedTitles = titles.titles.toList().let { titles ->
                    val size = titles.size
                    // Lists whose size is a multiple of 60 pass unchanged; otherwise whole copies
                    // are appended, e.g. 7 titles give 120 - 7 = 113, 113 / 7 + 1 = 17 copies, 119
                    // entries, while 200 titles give 39 / 200 + 1 = 1 copy.
                    if (size % 60 != 0) {
                        val missingPadding = 120 - titles.size % 119
                        mutableListOf<Title>().apply {
                            repeat(missingPadding / titles.size + 1) {
                                addAll(titles)
                            }
                        }
                    } else {
                        titles
                    }
                }
                spinState.setLiveDataValue(
                    SpinnerState.InitiateSpinState(
                        fittedTitles,
                        titleCount = titles.titles.size,
                        updateActionLiveData = reactionState,
                    )
                )
            }
        }
    }

    private suspend fun fetchSpinnerTitles(pageSize: Int) {
        val result = spinnerUseCase.fetchPage(pageSize, cursor)
        // Any non-success result leaves the queue, cursor and state unchanged.
        if (result is Result2.Success) {
            val (items, label, limit) = result.value.let { Triple(it.items, it.label, it.limit) }
            appendTitles(items, label, limit)
        }
    }

    fun initiateSpin() {
        viewModelScope.launch {
            // Pages of 60 are only fetched while a cursor remains and custom mode is off.
            if (hasMoreTitles && settings.mode != SpinnerMode.CUSTOM) {
                fetchSpinnerTitles(60)
            }
        }
    }

    internal fun appendTitles(items: List<Title>, nextCursor: String?, totalCount: Int?) {
        // A cursor equal to the current one ends paging, e.g. current "a" and next "a" give null.
        cursor = if (nextCursor != cursor) nextCursor else null

        if (items.size >= 2) {
            titleQueue += items.toList()
            val queueSize = titleQueue.size

            // Padding happens only on the last page, unless the queue holds exactly 60 or a
            // multiple of 17 titles; e.g. 50 titles get 120 - 50 = 70 more, 130 titles get 120 -
            // 11 = 109.
            if (queueSize != 60 && nextCursor == null) {
                if (titleQueue.size % 17 != 0) {
                    // Pad the queue with random titles so the spinner has enough entries
                    val missingPadding = (120 - titleQueue.size % 119)
                    val appendedTitles = mutableListOf<Title>()
                    repeat(missingPadding) {
                        // Draws only from the queue as it stood before padding, since
                        // appendedTitles is added afterwards.
                        val newTitle = titleQueue.random()
                        // Avoid repeating either of the last two appended titles
                        if (appendedTitles.size >= 2 && titleQueue.size  >= 3) {
                            val lastTwo = appendedTitles.subList(appendedTitles.size - 2, appendedTitles.size)
                            if (newTitle == lastTwo[0] || newTitle == lastTwo[1]) {
                                appendedTitles.add(titleQueue.firstOrNull { it != lastTwo[0] && it != lastTwo[1] } ?: newTitle)
                            } else {
                                appendedTitles.add(newTitle)
                            }
                        } else if (appendedTitles.isNotEmpty() && newTitle == appendedTitles.last()) {
                            // first with a predicate needs a queue title unequal to newTitle and
                            // throws NoSuchElementException when none exists.
                            appendedTitles.add(titleQueue.first { it != newTitle })
                        }
                        else {
                            appendedTitles += newTitle
                        }
                    }
                    titleQueue += appendedTitles
                }
            }

            // Accumulates each page's reported total, adding nothing when it is null.
            loadedCount += totalCount ?: 0

            spinState.setLiveDataValue(
                SpinnerState.InitiateSpinState(
                    titles = titleQueue,
                    titleCount = loadedCount,
                    updateActionLiveData = reactionState,
                )
            )
        } else {
            // A page of fewer than two titles makes the screen idle, though cursor was already
            // updated above.
            spinState.setLiveDataValue(SpinnerState.IdleState)
        }
    }
}
