/*
 * Backs one friends tab. The entry point picks which of the three pagers feeds contentLiveData,
 * and the fragment writes search queries into searchQuery and into the matching pager. The view
 * model also exposes the status-tracking use case that rows call, and from construction onward it
 * forwards user status changes to a collector.
 */
package co.jaltavo.app.feature.friends.list

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.domain.profile.AllUsersPager
import co.jaltavo.app.core.domain.profile.FollowingUsersPager
import co.jaltavo.app.core.domain.profile.SuggestedUsersPager
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.feature.friends.FriendsListType
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class FriendsListViewModel(
  val entryPoint: FriendsListType,
  val recentUpdates: FollowingUsersPager,
  suggestedFriendsUseCase: SuggestedUsersPager,
  val contactsUseCase: AllUsersPager,
  val toggleUserStatusUseCase: TrackUserInfoUseCase,
  val userStatusChangesUseCase: UserInfoSyncUseCase,
) : BaseViewModel() {

  // current search query
  var searchQuery: String? = null

  // utilize the right use case for the tab events...
  val contentLiveData: ContentLiveData<User> = when (entryPoint) {
    // Exactly one pager is wrapped; for example, CONTACTS wraps contactsUseCase, whose query the
    // fragment also sets. Loads run in viewModelScope.
    FriendsListType.RECENT -> ContentLiveData(viewModelScope, recentUpdates)
    FriendsListType.SUGGESTED -> ContentLiveData(viewModelScope, suggestedFriendsUseCase)
    FriendsListType.CONTACTS -> ContentLiveData(viewModelScope, contactsUseCase)
  }

  init {
    viewModelScope.launch {
      // This runs until viewModelScope is cancelled; changes with a null userHandle are dropped
      // before they reach UserUpdateCollector.
      userStatusChangesUseCase.repository.userStatusFlow()
        .filter { change -> change.content.userHandle != null }
        .collect(UserUpdateCollector(this@FriendsListViewModel))
    }
  }
}
