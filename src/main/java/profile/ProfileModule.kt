package profile

import app.di3.DefinitionLambda
import app.di3.KoinDefinition
import app.profiledi.profileModule
import app.review.bulk.ReviewBulkActionItem
import co.jaltavo.app.core.domain.feed.FollowingFeedUseCase
import co.jaltavo.app.core.domain.profile.UserEventsUseCase
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.ui.users.UserListViewModel
import co.jaltavo.app.feature.main.ui.profile.ProfileFeedMapUseCase
import co.jaltavo.app.feature.main.ui.profile.ProfileViewModel
import co.jaltavo.app.feature.main.ui.profile.feedlist.ProfileFeedListViewModel
import co.jaltavo.app.feature.main.ui.profile.invitefriends.InviteFriendsViewModel
import co.jaltavo.app.feature.main.ui.profile.profilefeed.ProfileFeedListModel
import co.jaltavo.app.feature.main.ui.profile.profilefeed.ProfileFeedViewModel
import co.jaltavo.app.feature.main.ui.users.ReportUserViewModel
import co.jaltavo.app.feature.main.ui.users.SearchUsersViewModel
import co.jaltavo.app.feature.welcome.ui.profile.introduceyourself.IntroduceYourselfViewModel
import events.EventBus
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The profile screen and its user lists as DefinitionLambda builds them (cases 0 to 10), and the
 * bulk review view model (its last case), with the profile definitions of DefinitionDispatcher
 * (app.profiledi.profileModule), and KoinDefinition's cases whose hint names this module (25 to 28
 * and its last case). DefinitionLambda cases 11 to 27 are registered by DiModuleBuilder's bodies and
 * SignInModule; 28 (DecorationLocation.ALL's value) has no caller that asks Koin for it.
 */
object ProfileModule {
    val module: Module = module {
        includes(profileModule)
        single { DefinitionLambda(0)(this, it) as EventBus }
        factory { DefinitionLambda(1)(this, it) as ProfileFeedMapUseCase }
        viewModel { DefinitionLambda(2)(this, it) as ProfileViewModel }
        viewModel { DefinitionLambda(3)(this, it) as ReportUserViewModel }
        viewModel { DefinitionLambda(4)(this, it) as ProfileFeedViewModel }
        viewModel { DefinitionLambda(5)(this, it) as ProfileFeedListViewModel }
        viewModel { DefinitionLambda(6)(this, it) as UserListViewModel }
        viewModel(named(UserFilter.FOLLOWING)) { DefinitionLambda(7)(this, it) as SearchUsersViewModel }
        viewModel(named(UserFilter.FOLLOWERS)) { DefinitionLambda(8)(this, it) as SearchUsersViewModel }
        viewModel(named("blockedUsersViewModel")) { DefinitionLambda(9)(this, it) as UserListViewModel }
        viewModel(named("reactionsUsersViewModel")) { DefinitionLambda(10)(this, it) as UserListViewModel }
        viewModel { DefinitionLambda(29)(this, it) as ReviewBulkActionItem }
        viewModel { KoinDefinition(25)(this, it) as InviteFriendsViewModel }
        factory { KoinDefinition(26)(this, it) as UserEventsUseCase }
        viewModel { KoinDefinition(27)(this, it) as IntroduceYourselfViewModel }
        factory { KoinDefinition(28)(this, it) as ProfileFeedListModel }
        factory { KoinDefinition(29)(this, it) as FollowingFeedUseCase }
    }
}
