/*
 * Keeps one TitlesRepository in a public read-only property with no other state.
 */
package usecase

import app.api.TitlesRepository

class TitleRepositoryHolder2(val repository: TitlesRepository)
