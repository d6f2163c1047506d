package usecases

import app.api.TitlesRepository

/**
 * Holds the titles repository whose observeReactions streams reaction updates.
 */
class ReactionChangesUseCase(val repository: TitlesRepository)
