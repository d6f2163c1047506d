/*
 * Builds the per-index content lambda for a lazy grid of titles. Each cell looks up its Title by
 * index and keeps a remembered open flag. It lays out a TitleResultItem inside a full-width
 * ConstraintLayout, then adds spacing.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import app.ui.style.AppColors

// Grid item: the title's row, followed by a divider between items (not after the last one).
internal fun TitlesGridItemContent(
    titles: List<Title>,
    reactionNames: List<String>,
    onReactionSelected: (Title, Reaction) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val title = titles[index]
    val isOpenState = remember { mutableStateOf(true) }

    Column {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // isOpenState starts true and is remembered per cell, so it survives recomposition of
            // that cell. It goes to the row along with the reaction callback.
            TitleResultItem(title, reactionNames, onReactionSelected, isOpenState)
        }

        Spacer(Modifier.height(24.dp))
        // With 3 titles, indices 0 and 1 get a divider and its extra spacer; index 2 (size - 1)
        // ends after the first spacer.
        if (index < titles.size - 1) {
            HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
            Spacer(Modifier.height(24.dp))
        }
    }
}
