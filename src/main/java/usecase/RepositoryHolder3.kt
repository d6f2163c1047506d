/*
 * Keeps a TitlesRepository as a public read-only property and stores nothing else.
 */
package usecase

import app.api.TitlesRepository

class RepositoryHolder3(val repository: TitlesRepository)
