/*
 * Fills the grid with one cell per title. y_2.c receives titles.size and a ResultsGridItem wrapped
 * by a_2, so an empty list adds no cells and each index passed stays inside the list.
 */
package co.jaltavo.app.swipewithfriends.results

import androidx.compose.foundation.lazy.grid.y_2
import androidx.compose.runtime.internal.a_2
import co.jaltavo.app.core.model.titles.Title

class ResultsGridContent(
    val titles: List<Title>,
    val itemContent: (Title) -> Unit,
) : (y_2) -> Unit {

    override fun invoke(lazyGridScope: y_2) {
        val size = titles.size
        val itemContent = ResultsGridItem(titles, itemContent)
        val item = a_2(-957177006, true, itemContent)
        y_2.c(lazyGridScope, size, item)
    }
}
