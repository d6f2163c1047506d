/*
 * Bundles a TitlesRepository with a title id and a count, all read-only.
 */
package usecase

import app.api.TitlesRepository

class TitleIdLoader(val repository: TitlesRepository, val titleId: String, val count: Int)
