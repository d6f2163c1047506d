package usecase

import app.api.TitlesRepository as TitlesRepository2

/**
 * Carries the TitlesRepository (imported as TitlesRepository2); nothing else is stored.
 */
class RepositoryHolder4(val repository: TitlesRepository2)
