package usecases

/**
 * Holds the titles repository whose undoReaction drops the latest reaction on a title.
 */
typealias UndoReactionUseCase = usecase.TitleRepositoryHolder2
