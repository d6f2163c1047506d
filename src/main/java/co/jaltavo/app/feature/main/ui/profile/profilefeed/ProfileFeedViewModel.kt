/*
 * Subscribes this view model to two EventBus flows at construction and passes itself to each
 * collector.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.ui.BaseViewModel
import events.EventBus
import kotlinx.coroutines.launch

class ProfileFeedViewModel : BaseViewModel() {
    val feedItemsLiveData = MutableLiveData<Any>()
    val feedStateLiveData = MutableLiveData<Any>()

    /**
     * Separate launches are needed because collect suspends while its flow runs; both stop when
     * viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            EventBus.feedItems.collect(ProfileFeedStatsCollector<Any>(this@ProfileFeedViewModel))
        }
        viewModelScope.launch {
            EventBus.feedState.collect(ProfileFeedListCollector<Any>(this@ProfileFeedViewModel))
        }
    }
}
