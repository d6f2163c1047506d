/*
 * Each emission, which must be a TitleState, reloads feed stats for profileState's current user,
 * using its handle and id. If no user is loaded, nothing happens.
 */
package co.jaltavo.app.feature.main.ui.profile

import app.thanks.TitleState
import kotlinx.coroutines.flow.FlowCollector

internal class UserLoadCollector<T>(
    private val viewModel: ProfileViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val kType = value as TitleState
        viewModel.run {
            profileState.value?.user?.let {
                loadFeedsStats(it.handle, it.id)
            }
        }
    }
}
