package usecase

import repositories.TitlesRepository

/**
 * Exposes the repository as titlesRepository; it holds no other state.
 */
class TitlesRepositoryHolder(val titlesRepository: TitlesRepository)
