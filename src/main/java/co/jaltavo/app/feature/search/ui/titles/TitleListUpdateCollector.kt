package co.jaltavo.app.feature.search.ui.titles

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores a changed selection and reloads the title list; an unchanged selection is ignored.
 */
internal class TitleListUpdateCollector<T>(
    val viewModel: TitleListViewModel,
) : FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        // Lists compare by content, so a new but equal list triggers no reload.
        if (value != viewModel.titles.selectedGenres) {
            viewModel.titles.selectedGenres = value
            // Invalidation comes after the store, so any load it triggers sees the new selection.
            viewModel.pagingSource.invalidate()
        }
    }
}
