package app.reactions

import app.api.TitlesRepository

/**
 * Holds the titles repository; the review sheet calls resetReaction on it directly.
 */
class ResetReactionUseCase(val repository: TitlesRepository)
