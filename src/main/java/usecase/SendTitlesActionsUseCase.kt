package usecase

import app.api.TitlesRepository
import app.repository.usecase.SyncState
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride

/**
 * Sends the reactions given to the titles of a solo swipe game (`POST titles/actions`). Titles
 * without a reaction and titles already in [pendingTitles] are left out; the sent ones join
 * [pendingTitles], so a later call does not send them twice. An empty remainder makes no request.
 */
class SendTitlesActionsUseCase(val repository: TitlesRepository) {
    suspend fun sendTitlesActions(titles: List<Title>, gameState: SyncState, pendingTitles: ArrayList<Title>) {
        val unsent = titles.filter { title -> title.reaction != null && pendingTitles.none { it.id == title.id } }
        if (unsent.isEmpty()) return
        repository.titlesActions(SOLO_SWIPE_SOURCE, ArrayList(unsent.map { BulkActionOverride(0L, it.id, it.reaction) }))
        pendingTitles.addAll(unsent)
    }

    private companion object {
        const val SOLO_SWIPE_SOURCE = "solo_swipe"
    }
}
