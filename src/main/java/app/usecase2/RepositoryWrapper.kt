package app.usecase2

import repository.Repository

/**
 * Holds a Repository for use-case code and adds no behavior.
 */
class RepositoryWrapper(val repository : Repository)
