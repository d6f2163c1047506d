/*
 * Draws one grid cell for each index: it looks up the title, builds a modifier from 86f and 132f,
 * and attaches a click callback. That callback is stored through composer.D and rebuilt only when
 * the index flag, composer.J(onTitleClick) or composer.l(titles) reports true, so a click carries
 * the current index and list.
 */
package co.jaltavo.app.swipewithfriends.results

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.lazy.grid.l_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.g_2
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.feature.updates.ui.adapter.PostponedAction
import co.jaltavo.app.swipewithfriends.components.TitleImage

/**
 * Grid cell showing one result title.
 */
internal class ResultsGridItem(
    val titles: List<Title>,
    val onTitleClick: (Title) -> Unit,
) : (l_2, Int, i_2, Int) -> Unit {
    override fun invoke(item: l_2, index: Int, composer: i_2, changed: Int) {
        var changedFlags = changed
        // If the 0x30 bits of changed are zero, they are filled from composer.i(index): 32 when it
        // returns true, 16 otherwise. Example: changed 0 with i true gives 32.
        if ((changed and 0x30) == 0) {
            changedFlags = changed or if (composer.i(index)) 32 else 16
        }
        // When the 0x91 bits equal 144 and composer.s() is true, the cell is skipped through
        // composer.w().
        if ((changedFlags and 0x91) == 144 && composer.s()) {
            composer.w()
        } else {
            // index must lie in 0 until titles.size, otherwise this throws
            // IndexOutOfBoundsException.
            val title = titles[index]
            val modifier = Q_2.e(Q_2.i(g_2.a_2, 86f), 132f)
            composer.K(834694186);
            // 112 is 0x70, and these bits equal 32 only when composer.i returned true above or the
            // caller passed 32.
            val indexChanged = (changedFlags and 112) == 32
            val f = indexChanged or (composer.J(onTitleClick) or composer.l(titles))
            val invalid = f
            var cached = composer.g()
            var onClick: Any?

            if (invalid || cached == i_2.a_2.b) {
                // PostponedAction captures onTitleClick, index, the value 2 and titles, and
                // becomes the click callback.
                val value: () -> Unit = PostponedAction(onTitleClick, index, 2, titles)
                composer.D(value)
                onClick = value
            } else {
                onClick = cached
            }

            composer.C()
            TitleImage(
                androidx.compose.foundation.i_2.c(modifier, (onClick as () -> Unit)),
                title,
                null,
                composer,
                0,
                4
            )
        }
    }
}
