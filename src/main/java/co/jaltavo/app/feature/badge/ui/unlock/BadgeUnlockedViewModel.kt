package co.jaltavo.app.feature.badge.ui.unlock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.badges.Badge
import app.user.data.UserDataSource
import app.data.holder.AltRepositoryHolder
import kotlinx.coroutines.launch
import outcome.getValue
import outcome.isSuccess

internal class BadgeUnlockedViewModel(
    private val repository: UserDataSource,
    private val badgeToggleUseCase: AltRepositoryHolder
) : ViewModel() {

    val _badgeLiveData = MutableLiveData<Badge?>()

    init {
        // The badge loads only when a token exists, and a failed result leaves the current value
        // unchanged.
        repository.token?.let {
            viewModelScope.launch {
                val result = repository.getBadge(it)
                if (result.isSuccess()) {
                    _badgeLiveData.l(result.getValue())
                }
            }
        }
        viewModelScope.launch {
            repository.badgeUpdates().collect(BadgeUnlockCollector(this@BadgeUnlockedViewModel))
        }
    }

    fun toggleBadge(badge: Badge) {
        badge.id.let {
            repository.clearSession(it)
        }
        // Null is set before the reload so observers drop the old badge; without a token the value
        // stays null.
        _badgeLiveData.l(null)
        repository.token?.let {
            viewModelScope.launch {
                val result = repository.getBadge(it)
                if (result.isSuccess()) {
                    _badgeLiveData.l(result.getValue())
                }
            }
        }
    }

    companion object
}
