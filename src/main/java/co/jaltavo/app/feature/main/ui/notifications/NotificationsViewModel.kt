/*
 * Holds the paged notification list and keeps it current. The init block starts one coroutine per
 * change source in viewModelScope, and most of them answer every emission with a full refresh of
 * the list. Title reaction changes instead patch the loaded items in place through
 * updateTitleReaction, and undo updates trigger a refresh only when their action succeeded. The
 * public methods turn screen actions into requests: either reaction changes applied through a
 * lazily built ReactionActions, or title fetches run via launchRequest with loading shown, whose
 * results are handed to function objects built with this view model.
 */
package co.jaltavo.app.feature.main.ui.notifications

import ui.fragment.ReactionActions
import app.activity.Activity2
import app.activity.TitleStub
import androidx.lifecycle.viewModelScope
import app.data.holder.RepositoryHolder as BadgePinRepositoryHolder
import app.data.holder.AltRepositoryHolder
import co.jaltavo.app.core.data.push.PushPrefs
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.feature.copypaste.ui.results.ReactionUpdateFunction
import app.viewmodel2.RepositoryHolder
import app.data.holders.ReactionsRepositoryHolder
import app.data.holders.ActivityRepositoryHolder
import app.data.holders.UserRepositoryHolder
import app.data.holders.NotificationsRepositoryHolder
import app.data.holders.ReactionsPagingSource
import app.data.holders.NotificationsRepositoryCache
import app.data.holders.FeedRepositoryHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import usecase.ReactionUpdater
import usecases.ReactionChangesUseCase
import usecase.TitleRepositoryHolder
import usecases.UndoReactionUseCase
import actions.ActionUpdate
import app.result2.UpdateReactionResult

class NotificationsViewModel(
    val dataSource: ReactionsPagingSource,
    val titleUseCase: ReactionUpdater,
    val userStatusChangesUseCase: UserInfoSyncUseCase,
    val toggleUserStatusUseCase: TrackUserInfoUseCase,
    val pushCounter: PushPrefs,
    val createReactionUseCase: ReactionUpdater,
    val undoReactionUseCase: UndoReactionUseCase,
    val reactionChangesUseCase: ReactionChangesUseCase,
    val undoReactionChangesUseCase: TitleRepositoryHolder,
    val badgeToggleUseCase: AltRepositoryHolder,
    val badgePinChangesUseCase: BadgePinRepositoryHolder,
    val replyUseCase: ReactionsRepositoryHolder,
    val toggleNotificationLikeUseCase: FeedRepositoryHolder,
    val notificationLikeChangesUseCase: ActivityRepositoryHolder,
    val removeNotificationReactionUseCase: NotificationsRepositoryCache,
    val notificationReactionChangesUseCase: UserRepositoryHolder,
    val reactToNotificationUseCase: NotificationsRepositoryHolder,
    val reportCommentUseCase: RepositoryHolder
) : BaseViewModel() {

    /**
     * Paged content from dataSource; every observer below calls refresh on it, and
     * updateTitleReaction replaces its items directly.
     */
    val notifications = ContentLiveData(viewModelScope, dataSource)
    val events = SingleLiveEvent<Any?>()
    /**
     * This is a Lazy, not the value itself, so ReactionActions is built on the first onTitleAction
     * call through titleActions.value.
     */
    val titleActions = lazy { ReactionActions(undoReactionUseCase, createReactionUseCase) }

    /**
     * Each call launches its own collector and returns at once, so all observers run for the view
     * model's lifetime and are cancelled with viewModelScope.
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
            userStatusChangesUseCase.repository.userStatusFlow().collect {
                notifications.refresh()
            }
        }
    }

    private fun observeBadgePinChanges() {
        viewModelScope.launch {
            badgePinChangesUseCase.repository.badgeUpdates.collect {
                notifications.refresh()
            }
        }
    }

    /**
     * Reaction changes are applied to loaded items without a reload; undo events go through
     * ReactionFilterCollector, so only succeeded updates trigger a refresh.
     */
    private fun observerReactionChanges() {
        viewModelScope.launch {
            reactionChangesUseCase.repository.observeReactions().collect { change ->
                updateTitleReaction(change.content.titleId, change.content.reaction)
            }
        }
        viewModelScope.launch {
            undoReactionChangesUseCase.repository.observeReactions().collect(
                ReactionFilterCollector<ActionUpdate<UpdateReactionResult>>(FlowCollector {
                    notifications.refresh()
                })
            )
        }
    }

    private fun clearPushCounterOnFirstLoad() {
        viewModelScope.launch {
            // Clears the stored push counter once per view model, when it is created.
            pushCounter.storage.remove("push_counter")
        }
    }

    private fun loadNewNotificationsOnPush() {
        viewModelScope.launch {
            // Any new counter value is treated as a push and reloads the list; the value itself is
            // ignored.
            pushCounter.storage.observeInt().collect {
                notifications.refresh()
            }
        }
    }

    private fun observeLikeChanges() {
        viewModelScope.launch {
            notificationLikeChangesUseCase.repository.observeState().collect {
                notifications.refresh()
            }
        }
    }

    private fun observeCommentReactionChanges() {
        viewModelScope.launch {
            notificationReactionChangesUseCase.repository.observeFeed().collect {
                notifications.refresh()
            }
        }
    }

    // Sets the reaction on every direct recommendation of the given title
    fun updateTitleReaction(titleId: String, reaction: Reaction?) {
        // Nothing is loaded yet, so there is nothing to patch.
        val items = notifications.value.data ?: return
        var changed = false
        val updatedItems = items.map { item ->
            if (item is Activity2.DirectRecommendation && item.titleStub.id == titleId) {
                changed = true
                item.copy(titleStub = item.titleStub.copy(reaction = reaction))
            } else {
                item
            }
        }
        // setItems is skipped when no item matched, so changes to unrelated titles cause no list
        // update.
        if (changed) {
            notifications.setItems(updatedItems)
        }
    }

    fun fetchTitleAndOpenComments(feedCardId: Long, imdbId: String?, commentsEndpoint: String?) {
        launchRequest(
            request = { titleUseCase(imdbId) },
            onSuccess = { ReactionUpdateFunction(this, feedCardId, commentsEndpoint)(it) },
            showLoading = true
        )
    }

    fun onTitleAction(titleStub: TitleStub, reactionText: String?, state: QueueMediaButton.QueueState) {
        // The stub supplies its id and current reaction, so ReactionActions receives the reaction
        // the item held when tapped, together with the new queue state and the optional reaction
        // text.
        titleActions.value.applyMediaButtonClick(
            titleStub.id,
            titleStub.reaction,
            state,
            reactionText
        )
    }

    fun fetchAndOpenTitle(titleId: String) {
        launchRequest(
            request = { titleUseCase(titleId) },
            onSuccess = NotificationsNavigationLambda(this, 1),
            showLoading = true
        )
    }
}
