/*
 * Fetches one page of spinner titles for a given mode, filtered by query, genre, year, language,
 * sort and rating, with every value forwarded unchanged.
 */
package co.jaltavo.app.core.data.titles

import co.jaltavo.app.core.model.titles.spinner.SpinnerMode

internal class SpinnerTitlesRequest(
    private val repository: TitlesRepositoryImpl,
    private val mode: SpinnerMode,
    private val query: String,
    private val genre: String,
    private val year: String,
    private val language: String,
    private val sort: String,
    private val rating: String,
    private val isPublic: Boolean?,
    private val page: Int,
    private val pageSize: String,
) {

    /**
     * isPublic may be null and is passed on as null; pageSize is a String, while page is an Int.
     */
    suspend operator fun invoke() = repository.apiService.getSpinnerTitles(
        mode,
        query,
        genre,
        year,
        language,
        sort,
        rating,
        isPublic,
        page,
        pageSize,
    )
}
