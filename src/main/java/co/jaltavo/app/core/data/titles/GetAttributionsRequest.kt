/*
 * Fetches the attributions for one title and converts the raw API result through AttributionMapper
 * before returning it.
 */
package co.jaltavo.app.core.data.titles

import app.titles.mapper.AttributionMapper
import app.util2.transform

internal class GetAttributionsRequest(
    private val repository: TitlesRepositoryImpl,
    private val titleId: String,
) {

    suspend operator fun invoke() = repository.apiService
        .getAttributions(titleId)
        .transform(mapper = AttributionMapper)
}
