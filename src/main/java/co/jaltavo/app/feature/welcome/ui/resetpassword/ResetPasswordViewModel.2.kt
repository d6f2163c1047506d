package co.jaltavo.app.feature.welcome.ui.resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import app.lookup.ResourceLookup
import app.mentions.StringResolver
import app.usecase2.RepositoryHolder

class ResetPasswordViewModel(
    val stringProvider: StringResolver,
    val emailValidator: ResourceLookup,
    private val sendResetPasswordEmailUseCase: RepositoryHolder,
) : BaseViewModel() {

    /**
     * SingleLiveEvent delivers each dialog request once.
     */
    val showConfirmDialog = SingleLiveEvent<Unit>()
    var email = ""

    private val mutableState = MutableLiveData(ResetPasswordState())
    /**
     * Consecutive equal states are dropped by data-class equality, so observers skip identical
     * updates.
     */
    val state: LiveData<ResetPasswordState> = mutableState.distinctUntilChanged()

}
