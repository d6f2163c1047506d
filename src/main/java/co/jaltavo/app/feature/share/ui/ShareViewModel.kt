/*
 * Holds the share screen's state for one ShareParams. The params subtype fixes shareType and picks
 * which one of four LiveData holders gets filled; for Me, the current user is loaded in a
 * coroutine. Tapping an option asks the repository for a share link for the content id, type and
 * image. The link is then published through shareEvent together with that option. After a
 * successful share, onShareSuccess sends a SHARE user event whose content kind also follows
 * shareType, and title taps push a title-preview navigation into pendingEvent.
 */
package co.jaltavo.app.feature.share.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.core.model.share.ShareType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.userprofile.ShareContent
import co.jaltavo.app.core.model.userprofile.ShareTarget
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.main.MainNavDirections
import app.share.ShareEvent
import app.share.UserEvent
import co.jaltavo.app.core.model.userprofile.UserEventType
import result.Result
import result.Result2
import kotlinx.coroutines.launch
import app.share.social.ShareHelper
import app.repository.holder.RepositoryHolder
import app.user.api.UserApi
import repository.UserEventRepository

class ShareViewModel(
    val params: ShareParams,
    private val shareUtils: ShareHelper,
    private val shareUseCase: RepositoryHolder,
    private val userRepository: UserApi,
    private val userEventRepository: UserEventRepository,
) : BaseViewModel() {

    /**
     * The when has no else, so it must cover every ShareParams subtype; a new subtype will not
     * compile until it is mapped here.
     */
    val shareType = when (params) {
        is ShareParams.Title -> ShareType.TITLE
        is ShareParams.Comment -> ShareType.COMMENT
        is ShareParams.User -> ShareType.USER
        is ShareParams.Me -> ShareType.ME
    }
    /**
     * Only the holder that matches params ever receives a value; the other three stay unset.
     */
    val titleState = MutableLiveData<ShareState<Title>>()
    val userState = MutableLiveData<ShareState<User>>()
    val commentState = MutableLiveData<ShareState<FeedItem>>()
    val meState = MutableLiveData<ShareState<User>>()

    /** The share link of the last tapped option, paired with that option. */
    val shareEvent = MutableLiveData<Pair<String, ShareOption>>()

    init {
        when (params) {
            is ShareParams.Title -> titleState.setLiveDataValue(ShareState(params.title))
            is ShareParams.Comment -> commentState.setLiveDataValue(ShareState(params.sanitized))
            is ShareParams.User -> userState.setLiveDataValue(ShareState(params.user))
            is ShareParams.Me -> fetchCurrentUser()
        }
    }

    private fun fetchCurrentUser() {
        viewModelScope.launch {
            meState.setLiveDataValue(ShareState(userRepository.getCurrentUser()))
        }
    }

    /**
     * Only Me loads anything, so for every other params subtype this does nothing.
     */
    fun retry() {
        if (params is ShareParams.Me) fetchCurrentUser()
    }

    fun onTitleClick(title: Title) {
        pendingEvent.setLiveDataValue(MainNavDirections.openTitlePreview(title))
    }

    fun onShareSuccess(target: ShareTarget) {
        // COMMENT falls into else, so sharing a comment is reported as TITLE content.
        val content = when (shareType) {
            ShareType.ME -> ShareContent.MY_PROFILE
            ShareType.USER -> ShareContent.USERS_PROFILE
            else -> ShareContent.TITLE
        }
        viewModelScope.launch {
            userEventRepository.sendUserEvent(UserEvent(UserEventType.SHARE, ShareEvent(target, content)))
        }
    }

    fun onShareTapped(contentId: String, image: String, option: ShareOption) {
        // The repository's Result is mapped to Result2 for launchRequest; on success the link is
        // cast to String and paired with the tapped option.
        launchRequest(
            request = {
                when (val link = shareUseCase.repository.share(contentId, shareType, image)) {
                    is Result.Success -> Result2.Success(link.data)
                    is Result.Failure -> Result2.Failure(link.error)
                }
            },
            onSuccess = { link -> shareEvent.value = link as String to option },
        )
    }
}
