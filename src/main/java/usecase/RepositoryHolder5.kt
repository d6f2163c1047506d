/*
 * Holds a TitlesRepository in a public read-only property, with no other state.
 */
package usecase

import app.api.TitlesRepository

class RepositoryHolder5(val repository: TitlesRepository)
