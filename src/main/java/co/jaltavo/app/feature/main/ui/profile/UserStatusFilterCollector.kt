package co.jaltavo.app.feature.main.ui.profile

import app.result2.UserStatusResult
import kotlinx.coroutines.flow.FlowCollector

private class UserStatusFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<T> {
    // Lets through every status on the own profile, otherwise only the shown user's.
    override suspend fun emit(value: T) {
        value as UserStatusResult
        // Profile state is read on every emission, so a user loaded later changes which statuses
        // pass.
        if (viewModel.isCurrentUser() ||
            viewModel.profileState.value?.user?.handle == value.userHandle
        ) {
            downstream.emit(value)
        }
    }
}
