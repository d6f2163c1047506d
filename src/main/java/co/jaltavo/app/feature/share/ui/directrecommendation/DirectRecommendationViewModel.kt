/*
 * Keeps the recipient list for one title. On creation it loads that title's top users and caches
 * them. search switches between that cache and a paged friend search. toggleUser keeps the picked
 * ids in selectedTargets and rewrites each row's status. onDone sends the recommendation with
 * those ids and then emits dismissEvent. onShareTapped fetches a share link and emits it with the
 * chosen option through shareEvent, and onShareSuccess records the share as a user event.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.domain.users.FollowingUsersUseCase
import co.jaltavo.app.core.domain.users.UserListUseCase
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.core.model.share.ShareType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.userprofile.ShareContent
import co.jaltavo.app.core.model.userprofile.ShareTarget
import co.jaltavo.app.core.model.userprofile.UserEventType
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import app.share.ShareEvent
import app.share.UserEvent
import kotlinx.coroutines.launch
import result.Result as ShareResult
import result.Result2
import usecase.TitleRepositoryHolder as RecommendTitleUseCase
import app.repository.holder.RepositoryHolder as ShareUseCase
import app.share.social.ShareHelper as ShareUtils
import repository.UserEventRepository

/**
 * Holds the recipients picked for one title and runs the recommend and share requests.
 */
class DirectRecommendationViewModel(
    private val title: Title?,
    private val topRecommendedUsersUseCase: UserListUseCase,
    private val usersToRecommendUseCase: FollowingUsersUseCase,
    private val recommendTitleUseCase: RecommendTitleUseCase,
    private val shareUseCase: ShareUseCase,
    private val shareUtils: ShareUtils,
    private val userEventRepository: UserEventRepository
) : BaseViewModel() {
    /**
     * Holds the first result for the title; a blank search puts it back, and while it is still
     * null a blank search leaves the list as it is.
     */
    private var topUsers: List<User>? = null

    /**
     * Built with autoLoadEnabled off; in this class its items come only from setItems in init and
     * search, or from refresh once search has set the query fields.
     */
    val recommendedUsersLiveData =
        ContentLiveData(viewModelScope, usersToRecommendUseCase, autoLoadEnabled = false)

    private val mutableUsers = MutableLiveData<List<User>>()
    val users: LiveData<List<User>> = mutableUsers

    private val mutableCompletion = MutableLiveData<Unit>()
    val completion: LiveData<Unit> = mutableCompletion

    private val mutableError = MutableLiveData<Throwable>()
    /**
     * Holds the last query given to search; only this class can change it.
     */
    var searchQuery = ""
        private set
    val confirmEnabled = MutableLiveData<Boolean>()
    val shareEvent = MutableLiveData<Pair<String, ShareOption>>()
    val dismissEvent = MutableLiveData<Unit>()
    /**
     * Holds the ids of the picked users in tap order. onDone sends this list, and toggleUser
     * checks contains before adding, so an id never appears twice.
     */
    val selectedTargets = ArrayList<String>()

    init {
        // Runs only when both the title and its id are present; the id is the query and null is
        // the second argument, where getTopRecommendedUsers passes MAX_USERS_SHOWN.
        title?.id?.also {
            launchRequest(
                request = { topRecommendedUsersUseCase.repository.topUsersToRecommend(it, null) },
                onSuccess = {
                    topUsers = it as List<User>
                    recommendedUsersLiveData.setItems(it)
                },
            )
        }

    }

    fun getTopRecommendedUsers(query: String) {
        launchRequest(
            request = {
                topRecommendedUsersUseCase.repository.topUsersToRecommend(query, MAX_USERS_SHOWN)
            },
            onSuccess = { recommendedUsersLiveData.setItems(it as List<User>) },
        )
    }

    /**
     * A blank query shows the top users again; any other asks for the friends it matches, page by
     * page (the list's end loads the next page while a query is set).
     */
    fun search(query: CharSequence) {
        searchQuery = query.toString()
        // isBlank treats whitespace-only text, e.g. "   ", the same as an empty query.
        if (searchQuery.isBlank()) {
            topUsers?.let {
                recommendedUsersLiveData.reset()
                recommendedUsersLiveData.setItems(it)
            }
        } else {
            // The query and the title id are set on the use case before refresh, so the request it
            // triggers uses them.
            usersToRecommendUseCase.userHandle = searchQuery
            usersToRecommendUseCase.listType = title?.id
            recommendedUsersLiveData.refresh()
        }
    }

    fun onDone(message: String) {
        // Without a title there is nothing to recommend: the tap does nothing and no dismissEvent
        // fires.
        val currentTitle = title ?: return
        val titleId = currentTitle.id
        // dismissEvent is set only in onSuccess, so a failed request leaves the sheet open with
        // the selection intact.
        launchRequest(
            request = { recommendTitleUseCase.repository.recommendTitle(titleId, selectedTargets, message) },
            onSuccess = { dismissEvent.value = Unit },
            showLoading = true,
        )
    }

    fun toggleUser(user: User) {
        // A user without an id can't be picked, and confirmEnabled is left untouched.
        val userId = user.id ?: return
        val index = recommendedUsersLiveData.indexOfItem { it.id == userId }
        // When getItemAt gives null for the index, the selection stays as it was, but
        // confirmEnabled is still recomputed below.
        val item = recommendedUsersLiveData.getItemAt(index)
        if (item != null) {
            // Tapping a selected user deselects it, otherwise it becomes selected.
            val isSelected = if (selectedTargets.contains(userId)) {
                selectedTargets.removeAll { it == userId }
                false
            } else {
                selectedTargets.add(userId)
                true
            }
            // The row is replaced by a copy carrying the new status, so the list shows the change.
            recommendedUsersLiveData.setItemAt(index, item.copy(status = if (isSelected) User.Status.SELECTED else User.Status.NONE))
        }
        // Stays true while at least one id is picked; e.g. picking two users and then untapping
        // one leaves it true.
        confirmEnabled.value = selectedTargets.isNotEmpty()
    }

    fun onShareSuccess(destination: ShareTarget) {
        // Launched in viewModelScope, so the event is dropped if the view model is cleared before
        // it is sent.
        viewModelScope.launch {
            userEventRepository.sendUserEvent(
                UserEvent(
                    UserEventType.SHARE,
                    ShareEvent(destination, ShareContent.TITLE),
                )
            )
        }
    }

    fun onShareTapped(
        titleId: String,
        message: String,
        option: ShareOption
    ) {
        launchRequest(
            request = {
                when (val link = shareUseCase.repository.share(titleId, ShareType.TITLE, message)) {
                    is ShareResult.Success -> Result2.Success(link.data)
                    is ShareResult.Failure -> Result2.Failure(link.error)
                }
            },
            onSuccess = { link -> shareEvent.value = link as String to option },
        )
    }

    companion object {
        private const val MAX_USERS_SHOWN = 50
    }
}
