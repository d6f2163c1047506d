package co.jaltavo.app.feature.main.ui.notifications

import ui.fragment.ReactionActions
import activity.NotificationItem
import app.activity.TitleStub
import androidx.lifecycle.viewModelScope
import badges.ObserveBadgePinChangesUseCase
import badges.ToggleBadgeUseCase
import co.jaltavo.app.core.data.push.PushCounter
import co.jaltavo.app.core.domain.userinfo.ObserveUserStatusChangesUseCase
import co.jaltavo.app.core.domain.userinfo.ToggleUserStatusUseCase
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.feature.copypaste.ui.results.ReactionUpdateFunction
import comments.ReportCommentUseCase
import app.di3.ComponentFactory
import inbox.CreateResponseUseCase
import inbox.ObserveNotificationLikeChangesUseCase
import inbox.ObserveNotificationReactionChangesUseCase
import inbox.ReactToNotificationUseCase
import app.data.holders.ReactionsPagingSource
import inbox.RemoveNotificationReactionUseCase
import inbox.ToggleNotificationLikeUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import titles.CreateTitleReactionUseCase
import titles.GetTitleForAnalysisUseCase
import titles.ObserveReactionChangesUseCase
import titles.UndoReactionChangesUseCase
import titles.UndoTitleReactionUseCase
import app.thanks.TitleState

/**
 * Holds the paged notification list and keeps it current: most observed streams reload the whole
 * list, while title reaction changes patch loaded items in place.
 */
class NotificationsViewModel(
    val dataSource: ReactionsPagingSource,
    val titleUseCase: GetTitleForAnalysisUseCase,
    val userStatusChangesUseCase: ObserveUserStatusChangesUseCase,
    val toggleUserStatusUseCase: ToggleUserStatusUseCase,
    val pushCounter: PushCounter,
    val createReactionUseCase: CreateTitleReactionUseCase,
    val undoReactionUseCase: UndoTitleReactionUseCase,
    val reactionChangesUseCase: ObserveReactionChangesUseCase,
    val undoReactionChangesUseCase: UndoReactionChangesUseCase,
    val badgeToggleUseCase: ToggleBadgeUseCase,
    val badgePinChangesUseCase: ObserveBadgePinChangesUseCase,
    val replyUseCase: CreateResponseUseCase,
    val toggleNotificationLikeUseCase: ToggleNotificationLikeUseCase,
    val notificationLikeChangesUseCase: ObserveNotificationLikeChangesUseCase,
    val removeNotificationReactionUseCase: RemoveNotificationReactionUseCase,
    val notificationReactionChangesUseCase: ObserveNotificationReactionChangesUseCase,
    val reactToNotificationUseCase: ReactToNotificationUseCase,
    val reportCommentUseCase: ReportCommentUseCase
) : BaseViewModel() {

    val notifications = ContentLiveData(viewModelScope, dataSource)
    val events = SingleLiveEvent<Any?>()
    /**
     * Built on first access, in onTitleAction.
     */
    val titleActions = lazy(ComponentFactory(this, 17))

    /**
     * These collectors start once per ViewModel and run until viewModelScope is cancelled when the
     * ViewModel is cleared.
     */
    init {
        observeUserStatusChanges()
        observeBadgePinChanges()
        observerReactionChanges()
        clearPushCounterOnFirstLoad()
        loadNewNotificationsOnPush()
        observeLikeChanges()
        observeCommentReactionChanges()
    }

    private fun observeUserStatusChanges() {
        viewModelScope.launch {
            userStatusChangesUseCase().collect {
                notifications.refresh()
            }
        }
    }

    private fun observeBadgePinChanges() {
        viewModelScope.launch {
            badgePinChangesUseCase().collect {
                notifications.refresh()
            }
        }
    }

    /**
     * Reaction changes are applied to loaded items without a reload; undo events go through
     * ReactionFilterCollector, so only ReactionChanged values trigger a refresh.
     */
    private fun observerReactionChanges() {
        viewModelScope.launch {
            reactionChangesUseCase().collect { change ->
                updateTitleReaction(change.titleId, change.reaction)
            }
        }
        viewModelScope.launch {
            undoReactionChangesUseCase().collect(
                ReactionFilterCollector<TitleState>(FlowCollector {
                    notifications.refresh()
                })
            )
        }
    }

    /**
     * Runs once per ViewModel instance, not on each view recreation.
     */
    private fun clearPushCounterOnFirstLoad() {
        viewModelScope.launch {
            pushCounter.clear()
        }
    }

    /**
     * Each counter emission reloads the list, so pushes arriving while the screen is open appear
     * without a manual refresh.
     */
    private fun loadNewNotificationsOnPush() {
        viewModelScope.launch {
            pushCounter.counter.collect {
                notifications.refresh()
            }
        }
    }

    private fun observeLikeChanges() {
        viewModelScope.launch {
            notificationLikeChangesUseCase().collect {
                notifications.refresh()
            }
        }
    }

    private fun observeCommentReactionChanges() {
        viewModelScope.launch {
            notificationReactionChangesUseCase().collect {
                notifications.refresh()
            }
        }
    }

    // Sets the reaction on every direct recommendation of the given title
    fun updateTitleReaction(titleId: String, reaction: Reaction?) {
        // A change arriving before any content is loaded is not applied here.
        val items = notifications.currentContent().items ?: return
        var changed = false
        // Items are copied, not mutated: for titleId "t1" in [recommendation t1, recommendation
        // t2, badge], only the first gets a new titleStub.
        val updatedItems = items.map { item ->
            if (item is NotificationItem.DirectRecommendation && item.titleStub.id == titleId) {
                changed = true
                item.copy(titleStub = item.titleStub.copy(reaction = reaction))
            } else {
                item
            }
        }
        // No setItems call when nothing matched, so unrelated reaction changes leave the list
        // untouched.
        if (changed) {
            notifications.setItems(updatedItems)
        }
    }

    /**
     * Response errors are filtered by launchRequest; on success the title goes to
     * ReactionUpdateFunction with the card id and endpoint. A null imdbId is passed on as is.
     */
    fun fetchTitleAndOpenComments(feedCardId: Long, imdbId: String?, commentsEndpoint: String?) {
        launchRequest(
            request = { titleUseCase(imdbId) },
            onSuccess = ReactionUpdateFunction(this, feedCardId, commentsEndpoint),
            filterResponseErrors = true
        )
    }

    /**
     * The cast requires titleActions to produce a ReactionActions; anything else throws
     * ClassCastException on the first title action.
     */
    fun onTitleAction(titleStub: TitleStub, reactionText: String?, state: QueueMediaButton.QueueState) {
        (titleActions.value as ReactionActions).handleQueueAction(
            titleStub.id,
            titleStub.reaction,
            state,
            reactionText
        )
    }
}
