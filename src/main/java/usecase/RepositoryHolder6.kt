/*
 * Carries one TitlesRepository as a public read-only property; nothing else is stored.
 */
package usecase

import app.api.TitlesRepository

class RepositoryHolder6(val repository: TitlesRepository)
