package usecase

import repositories.TitlesRepository

/**
 * Only carries the repository; no methods or extra state are defined.
 */
class RepositoryHolder7(val repository: TitlesRepository)
