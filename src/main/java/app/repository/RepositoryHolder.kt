package app.repository

import repository.ClientsRepository

/**
 * Holds one ClientsRepository, exposed unchanged as repository.
 */
class RepositoryHolder(val repository: ClientsRepository)
