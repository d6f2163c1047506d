/*
 * Holds a TitlesRepository as a public read-only property, nothing else.
 */
package usecase

import app.api.TitlesRepository

class TitleRepositoryHolder(val repository: TitlesRepository)
