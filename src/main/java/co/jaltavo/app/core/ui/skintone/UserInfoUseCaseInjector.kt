/*
 * Looks up a UserInfoUseCase in Koin each time it is invoked, passing along the optional qualifier
 * and parameters.
 */
package co.jaltavo.app.core.ui.skintone

import co.jaltavo.app.core.domain.userinfo.UserInfoUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserInfoUseCaseInjector(
    private val koinAware: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UserInfoUseCase {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserInfoUseCase {
        // A KoinScopeComponent is resolved through its own scope, and any other component through
        // the root scope. Each call performs a fresh lookup.
        val scope = if (koinAware is KoinScopeComponent) koinAware.scope else koinAware.getKoin().scopeRegistry.rootScope
        return scope.get<UserInfoUseCase>(qualifier, parameters)
    }
}
