/*
 * Registers titles.size grid entries on the grid scope through y_2.c. Each call builds one
 * TitlesGridItemContent holding the titles, the items list and itemContent. An empty titles list
 * registers zero entries.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.compose.foundation.lazy.grid.y_2
import co.jaltavo.app.core.model.titles.Title

class TitlesGridContent(
    val titles: List<Title>,
    val items: ArrayList<String>,
    val itemContent: Function2<*, *, *>
) : (y_2) -> Unit {
    override fun invoke(gridScope: y_2) {
        val size = titles.size
        val content = TitlesGridItemContent(titles, items, itemContent)
        y_2
            .c(
                gridScope,
                size,
                androidx.compose.runtime.internal.a_2(
                    513596934,
                    true,
                    content
                )
            )
    }
}
