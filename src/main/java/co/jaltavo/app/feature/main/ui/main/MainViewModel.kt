package co.jaltavo.app.feature.main.ui.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.create
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.feature.main.MainNavDirections
import app.push.PushDataSource
import app.api.TitlesRepository

/**
 * View model of MainActivity: opens the content a deep link names (J23) and carries the messages
 * the main screen shows. Observes the activity's lifecycle.
 */
class MainViewModel(
    val titlesRepository: TitlesRepository,
    val swipeWithFriendsRepository: PushDataSource,
) : BaseViewModel(), DefaultLifecycleObserver {
    /** Title id of an updated reaction (MainMessageCollector). */
    val primaryLiveData = MutableLiveData<String>()

    /** String resource id of a message to toast (MainCountCollector). */
    val secondaryLiveData = MutableLiveData<Int>()

    /** Whether the notifications tab shows its unread badge. */
    val pushCount = MutableLiveData<Boolean>()

    /** Opens the title preview of the fetched title. */
    val dismiss = MainViewModelCallback(this, 0)

    /** Opens the comment thread the deep link names, on the title startCommentList fetched. */
    fun openCommentList(action: DeeplinkAction.CommentList, title: Any?) {
        pendingEvent.setLiveDataValue(
            MainNavDirections.openCommentsList(title as Title, feedId = action.commentId, userHandle = action.userHandle)
        )
    }

    /** Opens the joined game. */
    fun onSwipeWithFriendsJoined(action: DeeplinkAction.SwipeWithFriends) = MainViewModelCallback(this, 1)

    // Members rather than companion functions: MainActivity calls them inside viewModel.run.
    suspend fun startTitlePreview(viewModel: MainViewModel, action: DeeplinkAction.TitlePreview) =
        viewModel.titlesRepository.getTitle(action.titleId)

    suspend fun startCommentList(viewModel: MainViewModel, action: DeeplinkAction.CommentList) =
        viewModel.titlesRepository.getTitle(action.titleId)

    suspend fun startSwipeWithFriends(viewModel: MainViewModel, action: DeeplinkAction.SwipeWithFriends) =
        viewModel.swipeWithFriendsRepository.joinGame(action.count)

    companion object {
        fun reportDeeplinkOpened(result: EventResult, type: String) {
            AnalyticsTracker.logEvent(
                create(AnalyticsNamespace.DEEPLINK, AnalyticsEvent.OPENED) {
                    apply {
                        this.result = result
                        deepLinkType = type
                    }
                }
            )
        }
    }
}
