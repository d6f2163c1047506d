package co.jaltavo.app.feature.share.ui

import androidx.lifecycle.I_2
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.share.ShareType
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.share.ShareParams
import kotlinx.coroutines.launch
import app.share.social.ShareHelper
import app.repository.holder.RepositoryHolder
import app.user.api.UserApi
import userevents.UserEventRepository

class ShareViewModel(
    val params: ShareParams,
    private val shareUtils: ShareHelper,
    private val shareUseCase: RepositoryHolder,
    private val userRepository: UserApi,
    private val userEventRepository: UserEventRepository,
) : BaseViewModel() {

    val shareType = when (params) {
        is ShareParams.Title -> ShareType.TITLE
        is ShareParams.Comment -> ShareType.COMMENT
        is ShareParams.User -> ShareType.USER
        is ShareParams.Me -> ShareType.ME
    }
    val titleState = I_2<ShareState<Any>>()
    val userState = I_2<ShareState<Any>>()
    val commentState = I_2<ShareState<Any>>()
    val meState = I_2<ShareState<Any>>()

    init {
        // Only the state matching params gets a value here; the other three are never set. Me is
        // filled later, by the fetch.
        when (params) {
            is ShareParams.Title -> setLiveDataValue(titleState, ShareState(params.title))
            is ShareParams.Comment -> setLiveDataValue(commentState, ShareState(params.sanitized))
            is ShareParams.User -> setLiveDataValue(userState, ShareState(params.user))
            is ShareParams.Me -> fetchCurrentUser()
        }
    }

    private fun fetchCurrentUser() {
        // meState stays unset until getCurrentUser returns; viewModelScope cancels this load if
        // the view model is cleared.
        viewModelScope.launch {
            setLiveDataValue(meState, ShareState(userRepository.getCurrentUser()))
        }
    }
}
