package app.profiledi

import app.di.DefinitionDispatcher
import app.user.api.UserApi
import changes.StreamingProvidersChangesUseCase
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.data.userprofile.UserProfileStorage
import co.jaltavo.app.core.domain.profile.ContactsUseCase
import co.jaltavo.app.core.domain.profile.GetFollowersUseCase
import co.jaltavo.app.core.domain.profile.GetProfileDetailsUseCase
import co.jaltavo.app.core.domain.profile.GetSettingsUseCase
import co.jaltavo.app.core.domain.profile.ProfileUpdatesUseCase
import co.jaltavo.app.core.domain.profile.UnfollowUserUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import phone.PhoneNumberHasher

/**
 * The profile definitions, built by DefinitionDispatcher cases 4 to 15. The user profile
 * repository is bound as the UserApi its callers ask for. The profile view model's streaming
 * providers changes use case, which no dispatcher case builds, is built here from that UserApi.
 */
val profileModule: Module = module {
    factory { p -> DefinitionDispatcher(4)(this, p) as GetFollowersUseCase }
    factory { p -> DefinitionDispatcher(5)(this, p) as ProfileUpdatesUseCase }
    factory { p -> DefinitionDispatcher(6)(this, p) as GetSettingsUseCase }
    single<UserApi> { p -> DefinitionDispatcher(7)(this, p) as UserApi }
    single(named("streamingProviderUpdater")) { p -> DefinitionDispatcher(8)(this, p) as ContentUpdater<*> }
    single(named("editProfileUpdater")) { p -> DefinitionDispatcher(9)(this, p) as MutableSharedFlow<*> }
    single { p -> DefinitionDispatcher(10)(this, p) as UserProfileApi }
    single { p -> DefinitionDispatcher(11)(this, p) as UserProfileStorage }
    factory { p -> DefinitionDispatcher(12)(this, p) as PhoneNumberHasher }
    factory { p -> DefinitionDispatcher(13)(this, p) as GetProfileDetailsUseCase }
    factory { p -> DefinitionDispatcher(14)(this, p) as ContactsUseCase }
    factory { p -> DefinitionDispatcher(15)(this, p) as UnfollowUserUseCase }
    factory { StreamingProvidersChangesUseCase(get()) }
}
