/*
 * Publishes a nullable Badge through _badgeLiveData. On creation it fetches with the repository
 * token, if there is one, and starts collecting repository.results. loadBadge fetches by id, and
 * toggleBadge clears the value and then fetches again. Each fetch sets only a successful result,
 * so a failure keeps the previous value.
 */
package co.jaltavo.app.feature.badge.ui.unlock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.badges.Badge
import app.user.data.UserDataSource
import app.data.holder.AltRepositoryHolder
import kotlinx.coroutines.launch
import result.isSuccess
import result.successValue

internal class BadgeUnlockedViewModel(
    private val repository: UserDataSource,
    val badgeToggleUseCase: AltRepositoryHolder
) : ViewModel() {

    val _badgeLiveData = MutableLiveData<Badge?>()

    init {
        repository.token?.let {
            viewModelScope.launch {
                val result = repository.updateProfile(it)
                if (result.isSuccess()) {
                    _badgeLiveData.setValue(result.successValue())
                }
            }
        }
        viewModelScope.launch {
            // Collecting suspends while the flow runs, so it gets a coroutine of its own.
            repository.results.collect(BadgeUnlockCollector<String>(this@BadgeUnlockedViewModel))
        }
    }

    fun loadBadge(id: String) {
        viewModelScope.launch {
            val result = repository.updateProfile(id)
            if (result.isSuccess()) {
                _badgeLiveData.setValue(result.successValue())
            }
        }
    }

    fun toggleBadge(badge: Badge) {
        badge.id.let {
            repository.clearSession(it)
        }
        // Cleared before the refetch, so observers see no badge until a new one arrives, and it
        // stays null when there is no token or the fetch fails.
        _badgeLiveData.setValue(null)
        repository.token?.let {
            viewModelScope.launch {
                val result = repository.updateProfile(it)
                if (result.isSuccess()) {
                    _badgeLiveData.setValue(result.successValue())
                }
            }
        }
    }

    companion object
}
