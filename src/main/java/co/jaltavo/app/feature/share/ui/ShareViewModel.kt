package co.jaltavo.app.feature.share.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.share.ShareType
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.share.ShareParams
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

    val shareType = when (params) {
        is ShareParams.Title -> ShareType.TITLE
        is ShareParams.Comment -> ShareType.COMMENT
        is ShareParams.User -> ShareType.USER
        is ShareParams.Me -> ShareType.ME
    }
    val titleState = MutableLiveData<ShareState<Any>>()
    val userState = MutableLiveData<ShareState<Any>>()
    val commentState = MutableLiveData<ShareState<Any>>()
    val meState = MutableLiveData<ShareState<Any>>()

    init {
        // Only the state matching params gets a value here; the other three are never set. Me is
        // filled later, by the fetch.
        when (params) {
            is ShareParams.Title -> titleState.setLiveDataValue(ShareState(params.title))
            is ShareParams.Comment -> commentState.setLiveDataValue(ShareState(params.sanitized))
            is ShareParams.User -> userState.setLiveDataValue(ShareState(params.user))
            is ShareParams.Me -> fetchCurrentUser()
        }
    }

    private fun fetchCurrentUser() {
        // meState stays unset until getCurrentUser returns; viewModelScope cancels this load if
        // the view model is cleared.
        viewModelScope.launch {
            meState.setLiveDataValue(ShareState(userRepository.getCurrentUser()))
        }
    }
}
