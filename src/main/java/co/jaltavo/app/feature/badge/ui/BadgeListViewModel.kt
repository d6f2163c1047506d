/*
 * Loads a badge and streak list for the current user or for a named user into badges, then keeps
 * it in step with pin changes. When params name a badge to show, each new non-empty list is
 * searched by SelectedBadgeCollector, which raises a dialog event. Pin updates go to
 * BadgeStateUpdater, which edits items in place and sets the same list again.
 */
package co.jaltavo.app.feature.badge.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.data.holder.AltRepositoryHolder
import app.data.holder.RepositoryHolder
import app.streaks.StreakListItem
import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import streaks.StreaksRepositoryHolder
import streaks.StreaksRepositoryProvider

class BadgeListViewModel(
    val params: BadgeListParams,
    private val myStreaksUseCase: StreaksRepositoryHolder,
    private val userStreaksUseCase: StreaksRepositoryProvider,
    badgeToggleUseCase: AltRepositoryHolder,
    private val badgePinChangesUseCase: RepositoryHolder,
) : BaseViewModel() {

    /**
     * Written by the load request and by BadgeStateUpdater; both collectors read it through the
     * view model.
     */
    val mutableBadges = MutableLiveData<List<StreakListItem>>()
    val badges: LiveData<List<StreakListItem>> = mutableBadges

    val badgeDialogEvents = SingleLiveEvent<Badge>()

    init {
        launchRequest(
            request = {
                if (params.userHandle == null) {
                    myStreaksUseCase.streaksRepository.getMyStreaks()
                } else {
                    userStreaksUseCase.streaksRepository.getUserStreaks(params.userHandle.orEmpty())
                }
            },
            onSuccess = { mutableBadges.postValue(it as List<StreakListItem>) },
            showLoading = true,
        )

        if (params.showBadgeId != null) {
            viewModelScope.launch {
                // Empty lists are skipped so the lookup waits for loaded data, and
                // distinctUntilChanged keeps an equal list from raising the dialog again.
                mutableBadges.asFlow()
                    .filter { it.isNotEmpty() }
                    .distinctUntilChanged()
                    .collect(SelectedBadgeCollector(this@BadgeListViewModel))
            }
        }

        viewModelScope.launch {
            badgePinChangesUseCase
                .repository
                .badgeUpdates
                .filter { it.content != null }
                .collect(BadgeStateUpdater(this@BadgeListViewModel))
        }
    }
}
