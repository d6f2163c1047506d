package co.jaltavo.app.feature.share.ui.directrecommendation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import recommendation.RecommendTitleUseCase
import sharelink.ShareUseCase
import userevents.UserEventRepository

/**
 * Holds the recipients picked for one title and runs the recommend and share requests. The four
 * lateinit use cases must be assigned before any method here runs.
 */
class DirectRecommendationViewModel : BaseViewModel() {

    lateinit var topRecommendedUsersUseCase: UserListUseCase
    lateinit var recommendTitleUseCase: RecommendTitleUseCase
    lateinit var shareUseCase: ShareUseCase
    lateinit var userEventRepository: UserEventRepository

    var title: Title? = null
    val users = ContentLiveData<User>()
    val confirmEnabled = MutableLiveData<Boolean>()
    val shareEvent = MutableLiveData<Pair<String, ShareOption>>()
    val dismissEvent = MutableLiveData<Unit>()
    /**
     * Ids of the selected users, in the order they were picked. This list is passed as-is to
     * recommendTitle.
     */
    val selectedTargets = ArrayList<String?>()

    fun getTopRecommendedUsers(query: String) {
        launchRequest(
            request = {
                topRecommendedUsersUseCase.userRepository.getTopRecommendedUsers(query, MAX_USERS_SHOWN)
            },
            onSuccess = { users.setContent(it) },
        )
    }

    fun onDone(message: String) {
        // With no title set, nothing is sent and the sheet stays open.
        val currentTitle = title ?: return
        val titleId = currentTitle.id
        launchRequest(
            request = { recommendTitleUseCase.repository.recommendTitle(titleId, selectedTargets, message) },
            onSuccess = { dismissEvent.value = Unit },
            showLoading = true,
        )
    }

    fun toggleUser(user: User) {
        val userId = user.id ?: return
        // -1 marks no match, either because no list is loaded or because the id is absent from it.
        val index = users.state().data?.indexOfFirst { it.id == userId } ?: -1
        val item = users.getItemOrNull(index)
        if (item != null) {
            // Tapping a selected user deselects it, otherwise it becomes selected.
            val isSelected = if (selectedTargets.contains(item.id)) {
                selectedTargets.removeAll { it == item.id }
                false
            } else {
                selectedTargets.add(item.id)
                true
            }
            // The row is replaced by a copy carrying the new flag, so the list shows the change.
            users.updateItem(index, item.copy(isSelected = isSelected))
        }
        // This is recomputed even when no row matched, so the button always follows the selection.
        confirmEnabled.value = selectedTargets.isNotEmpty()
    }

    /**
     * This fires and forgets in viewModelScope, with no loading state or result handling.
     */
    fun onShareSuccess(destination: ShareTarget) {
        viewModelScope.launch {
            userEventRepository.saveUserEvent(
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
        // The link is paired with the option so the observer knows which target to open.
        launchRequest(
            request = { shareUseCase.repository.getShareLink(titleId, ShareType.TITLE, message) },
            onSuccess = { link -> shareEvent.value = link to option },
        )
    }

    companion object {
        private const val MAX_USERS_SHOWN = 50
    }
}
