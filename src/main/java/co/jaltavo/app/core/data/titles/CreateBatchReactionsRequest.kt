/*
 * Sends one update for the latest batch that applies a default reaction plus per-item
 * modifications, and signals failure only by throwing.
 */
package co.jaltavo.app.core.data.titles

import result.Result2
import co.jaltavo.app.core.data.titles.model.BatchReactionBody
import co.jaltavo.app.core.model.titles.Reaction
import retrofit2.HttpException

internal class CreateBatchReactionsRequest(
    private val repository: TitlesRepositoryImpl,
    private val reaction: Reaction,
    private val modifications: List<BatchReactionBody.Modification>,
) {

    suspend operator fun invoke() {
        // The constructor's reaction becomes defaultAction, and the modification list is sent as
        // given, even when it is empty.
        val response = repository.apiService.updateLatestBatch(
            BatchReactionBody(
                defaultAction = reaction,
                modifications = modifications,
            )
        )
        // A success outcome is built but not handed back; a failure is thrown to the caller.
        if (response.isSuccessful) {
            Result2.Success(Unit)
        } else {
            throw HttpException(response)
        }
    }
}
