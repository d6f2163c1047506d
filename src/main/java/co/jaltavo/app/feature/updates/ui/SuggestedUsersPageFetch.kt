/*
 * Fetches page 0 of suggested users and returns the Result2 from fetchPage.
 */
package co.jaltavo.app.feature.updates.ui

import co.jaltavo.app.core.model.users.User
import listing.ItemList
import result.Result2

internal class SuggestedUsersPageFetch(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke(): Result2<ItemList<User>> = viewModel.suggestedFriendsUseCase.apply {
        // This sets pageSize on the view model's own use case object, so 3 remains there after
        // this call returns.
        pageSize = 3
    }.fetchPage(page = 0, null)
}
