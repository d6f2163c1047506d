/*
 * Stores one TitlesRepository in a public read-only property; nothing else is kept.
 */
package usecase

import app.api.TitlesRepository

class RepositoryHolder12(val repository: TitlesRepository)
