/*
 * Stores a TitlesRepository as a public read-only property and nothing else.
 */
package usecase

import app.api.TitlesRepository

class RepositoryHolder9(val repository: TitlesRepository)
