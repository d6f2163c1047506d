package soloswipe

import app.api.TitlesRepository

/**
 * Carries the titles repository whose solo swipe stack a solo game plays.
 */
class SoloSwipeStackUseCase(val repository: TitlesRepository)
