/*
 * Makes no network call; it only emits a ReactionSet state for the title on the repository's
 * updates stream.
 */
package co.jaltavo.app.core.data.titles

import app.thanks.TitleState
import co.jaltavo.app.core.model.titles.Reaction

internal class ResetReactionAction(
    private val repository: TitlesRepositoryImpl,
    private val titleId: String,
    private val reaction: Reaction,
) {

    suspend operator fun invoke() {
        repository.updates.emit(TitleState.ReactionSet(titleId, reaction))
    }
}
