/*
 * Resolves a BadgeUnlockedViewModel through Koin on each invocation, so the store owner, extras
 * and parameters are produced only at that moment and not when the provider is built.
 */
package co.jaltavo.app.feature.badge.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockedViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class BadgeDialogFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: ParametersDefinition?,
) : () -> BadgeUnlockedViewModel {
    /**
     * The instance lives in the store of whatever owner ownerProducer returns, so it is shared
     * with others using that owner; with no extrasProducer the fragment's default creation extras
     * are used, and lookup runs in the fragment's Koin scope.
     */
    override fun invoke(): BadgeUnlockedViewModel = resolveViewModel(
        BadgeUnlockedViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parametersProducer
    )
}
