/*
 * Creates a batch from a free-text query, which is sent as the body's text, and discards the API
 * call's result.
 */
package co.jaltavo.app.core.data.titles

import co.jaltavo.app.core.data.titles.model.TitlesBatchInputBody

internal class TitlesBatchSearchRequest(
    private val repository: TitlesRepositoryImpl,
    private val query: String,
) {

    suspend operator fun invoke() {
        repository.apiService.createBatch(
            TitlesBatchInputBody(text = query)
        )
    }
}
