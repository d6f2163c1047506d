package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.style.AppColors
import app.ui.style.AppTypography
import co.jaltavo.app.R
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.components.TitleImage

/**
 * A row of the add-to-queue list: the poster and name open the title; the queue button adds it to
 * the queue (openReviewTitles, with false: no review is shown yet) and then shows it as queued, as
 * does a title whose review was submitted. The other flags of the list's call are not drawn.
 */
@Composable
fun SelectedTitleFragment(
    modifier: Modifier,
    title: Title,
    openTitle: (Title) -> Unit,
    openReviewTitles: (Title, Boolean) -> Unit,
    alwaysVisible: Boolean,
    showFavorite: Boolean,
    skipSelection: Boolean,
    showRating: Boolean,
    submittedTitleIds: ArrayList<String>,
) {
    var queued by remember(title.id) { mutableStateOf(title.reaction == Reaction.QUEUE || title.id in submittedTitleIds) }
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        TitleImage(Modifier.size(56.dp, 84.dp).clickable { openTitle(title) }, title)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f).clickable { openTitle(title) }) {
            Text(title.title, color = AppColors.colorScheme.q, style = AppTypography.typography.j)
            title.releaseYear?.let { Text("$it", color = AppColors.colorScheme.s, style = AppTypography.typography.k) }
        }
        Button(
            onClick = {
                queued = true
                openReviewTitles(title, false)
            },
            enabled = !queued,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.colorScheme.a),
        ) {
            Text(stringResource(if (queued) R.string.swf_queued else R.string.swf_add_to_queue), color = AppColors.colorScheme.b)
        }
    }
}
