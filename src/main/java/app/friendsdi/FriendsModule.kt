package app.friendsdi

import app.di.DefinitionDispatcher
import co.jaltavo.app.core.domain.profile.AllUsersPager
import co.jaltavo.app.core.domain.profile.FollowingUsersPager
import co.jaltavo.app.core.domain.profile.SuggestedUsersPager
import co.jaltavo.app.feature.friends.FriendsViewModel
import co.jaltavo.app.feature.friends.detail.GameDetailViewModel
import co.jaltavo.app.feature.friends.list.FriendsListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The friends tab's definitions, built by DefinitionDispatcher cases 16 to 21. Case 22 builds a
 * second FollowingUsersPager, the same definition as case 19, so it is not registered again.
 */
val friendsModule: Module = module {
    viewModel { p -> DefinitionDispatcher(16)(this, p) as FriendsViewModel }
    viewModel { p -> DefinitionDispatcher(17)(this, p) as FriendsListViewModel }
    viewModel { p -> DefinitionDispatcher(18)(this, p) as GameDetailViewModel }
    factory { p -> DefinitionDispatcher(19)(this, p) as FollowingUsersPager }
    factory { p -> DefinitionDispatcher(20)(this, p) as SuggestedUsersPager }
    factory { p -> DefinitionDispatcher(21)(this, p) as AllUsersPager }
}
