package usecases

/**
 * Holds the titles repository whose observeReactions streams reaction updates.
 */
typealias ReactionChangesUseCase = usecase.RepositoryHolder5
