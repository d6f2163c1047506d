package app.repository

import app.source.DataFetcher

/**
 * Holds one DataFetcher, exposed unchanged as repository.
 */
class RepositoryHolder(val repository: DataFetcher)
