/*
 * Builds the phone verification view model on demand. It hands createViewModel the store of
 * whichever owner the provider returns, the qualifier, the parameters and the fragment's scope.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.filters.FilterValue
import org.koin.core.parameter.ParametersHolder
import scope.getScope
import viewmodel.createViewModel

class PhoneVerificationViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: FilterValue?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PhoneVerificationViewModel {

    override fun invoke(): PhoneVerificationViewModel = createViewModel(
        clazz = PhoneVerificationViewModel::class,
        owner = ownerProvider().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        viewModelQualifier = qualifier,
        koinScope = fragment.getScope(),
        parameters = parameters,
    )

}
