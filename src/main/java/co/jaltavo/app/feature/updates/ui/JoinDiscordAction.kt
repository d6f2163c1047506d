/*
 * Calls joinDiscord on the view model's joinDiscordUseCase repository and returns its Result2
 * unchanged.
 */
package co.jaltavo.app.feature.updates.ui

import result.Result2

internal class JoinDiscordAction(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke(): Result2<Unit> = viewModel.joinDiscordUseCase.repository.joinDiscord()
}
