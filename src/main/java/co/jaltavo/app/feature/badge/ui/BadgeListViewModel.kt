package co.jaltavo.app.feature.badge.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import badgeactions.BadgePinChangesUseCase
import badgeactions.BadgeToggleUseCase
import badgelist.BadgeItem
import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.q
import kotlinx.coroutines.launch
import streaks.MyStreaksUseCase
import streaks.UserStreaksUseCase

internal class BadgeListViewModel(
    val params: BadgeListParams,
    private val myStreaksUseCase: MyStreaksUseCase,
    private val userStreaksUseCase: UserStreaksUseCase,
    badgeToggleUseCase: BadgeToggleUseCase,
    private val badgePinChangesUseCase: BadgePinChangesUseCase,
) : BaseViewModel() {

    val mutableBadges = MutableLiveData<List<BadgeItem>>()
    val badges: LiveData<List<BadgeItem>> = mutableBadges

    val badgeDialogEvents = SingleLiveEvent<Badge>()

    init {
        launchRequest(
            request = {
                if (params.userHandle == null) {
                    myStreaksUseCase.repository.getMyBadges()
                } else {
                    userStreaksUseCase.repository.getUserBadges(params.userHandle.orEmpty())
                }
            },
            onSuccess = mutableBadges::postValue,
            showLoading = true,
        )

        // The selected badge can only be found once badges have loaded, so empty lists are skipped
        // before the collector looks for showBadgeId.
        if (params.showBadgeId != null) {
            viewModelScope.launch {
                mutableBadges.asFlow()
                    .filter { it.isNotEmpty() }
                    .q()
                    .collect(SelectedBadgeCollector(this@BadgeListViewModel))
            }
        }

        // Pin changes without a value are dropped, so BadgeStateUpdater can read data directly.
        viewModelScope.launch {
            badgePinChangesUseCase
                .repository
                .pinChanges()
                .filter { it.hasValue() }
                .collect(BadgeStateUpdater(this@BadgeListViewModel))
        }
    }
}
