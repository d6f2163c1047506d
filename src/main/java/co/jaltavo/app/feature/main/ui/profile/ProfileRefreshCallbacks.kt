/*
 * Connects ProfileFragment's swipe-to-refresh gesture and one activity result to its view model: a
 * pull reloads the profile and feed stats, and a successful result sends a share event.
 */
package co.jaltavo.app.feature.main.ui.profile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProfileRefreshCallbacks(
    private val fragment: ProfileFragment,
) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    override fun onRefresh() {
        fragment.profileViewModel.loadProfile()
        // The indicator is cleared at once instead of waiting for the load to finish.
        fragment.binding.swipeRefresh.isRefreshing = false
        val viewModel = fragment.profileViewModel
        val user = fragment.user
        // Stats are requested only when both the user and its id are non-null.
        if (user != null) {
            val userId = user.id
            if (userId != null) {
                viewModel.loadFeedsStats(userId, user.username)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed result sends no share event.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.profileViewModel.sendShareEvent()
        }
    }
}
