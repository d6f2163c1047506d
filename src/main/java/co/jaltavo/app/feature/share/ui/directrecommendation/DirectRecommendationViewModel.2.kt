package co.jaltavo.app.feature.share.ui.directrecommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.domain.users.FollowingUsersUseCase
import co.jaltavo.app.core.domain.users.UserListUseCase
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.userprofile.ShareTarget
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import events.UserEventRepository
import kotlinx.coroutines.launch
import recommend.RecommendTitleUseCase
import share.ShareUseCase
import utils.ShareUtils

class DirectRecommendationViewModel(
    private val title: Title?,
    private val topRecommendedUsersUseCase: UserListUseCase,
    private val usersToRecommendUseCase: FollowingUsersUseCase,
    private val recommendTitleUseCase: RecommendTitleUseCase,
    private val shareUseCase: ShareUseCase,
    private val shareUtils: ShareUtils,
    private val userEventRepository: UserEventRepository
) : BaseViewModel() {
    private var topUsers: List<User>? = null

    private val recommendedUsersLiveData =
        ContentLiveData(viewModelScope, usersToRecommendUseCase, autoLoad = false)

    private val mutableUsers = MutableLiveData<List<User>>()
    val users: LiveData<List<User>> = mutableUsers

    private val mutableCompletion = MutableLiveData<Unit>()
    val completion: LiveData<Unit> = mutableCompletion

    private val mutableError = MutableLiveData<Throwable>()
    private var searchQuery = ""
    /**
     * Public and mutable, so callers add and remove targets directly.
     */
    val selectedTargets = mutableListOf<ShareTarget>()

    init {
        // Top users load only when a title with an id is present; with no title or id, nothing is
        // fetched here.
        title?.id?.also {
            launchRequestWithDefaults(
                block = { topRecommendedUsersUseCase(it) },
                onSuccess = {
                    topUsers = it
                    recommendedUsersLiveData.setItems(it)
                },
                retry = true
            )
        }

    }



    fun onShareSuccess(target: ShareTarget) {
        // Runs on viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            shareUseCase(target)
        }
    }


}
