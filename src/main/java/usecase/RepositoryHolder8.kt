package usecase

import repositories.TitlesRepository2

/**
 * Carries a TitlesRepository2, not TitlesRepository; nothing else is stored.
 */
class RepositoryHolder8(val repository: TitlesRepository2)
