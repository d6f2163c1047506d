package usecases

import app.api.TitlesRepository

/**
 * Holds the titles repository whose undoReaction drops the latest reaction on a title.
 */
class UndoReactionUseCase(val repository: TitlesRepository)
