/*
 * Draws one row of the solo swipe results and hands the title to the caller's review callback when
 * the button is clicked. Whether the title's id is in reviewedTitleIds decides both the button's
 * enabled state and its label, so a reviewed title cannot be opened again from its row.
 * ReactionButton passes its arguments to ReactionButtonLambda in a different order and runs the
 * result on the row scope.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.style.AppColors
import app.ui.style.AppTypography
import co.jaltavo.app.R
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.components.TitleImage

/**
 * A liked title in the solo results: poster, name and its reaction (a like until the user reacts
 * otherwise); the button opens the reaction sheet with the title's reaction, and a title reviewed
 * from here shows as reviewed.
 */
@Composable
fun TitleResultItem(title: Title, reviewedTitleIds: ArrayList<String>, openReviewTitleSheet: (Title, Reaction?) -> Unit) {
    // A linear scan of the list, repeated on every recomposition of the row.
    val reviewed = title.id in reviewedTitleIds
    Row(Modifier.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // A fixed 56 by 84 dp poster, which is a 2:3 frame.
        TitleImage(Modifier.size(56.dp, 84.dp), title)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the poster, the gap and the
        // button, which pushes the button to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title.title, color = AppColors.colorScheme.q, style = AppTypography.typography.j)
            // When the reaction is null, the row shows the view model's default reaction; either
            // way the text is the reaction's name in lower case.
            Text((title.reaction ?: SoloSwipeResultsViewModel.DEFAULT_REACTION).name.lowercase(), color = AppColors.colorScheme.s, style = AppTypography.typography.k)
        }
        // The sheet gets title.reaction as it is, so it receives null where the row shows the
        // default.
        Button(
            onClick = { openReviewTitleSheet(title, title.reaction) },
            enabled = !reviewed,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.colorScheme.h),
        ) {
            Text(stringResource(if (reviewed) R.string.swf_reviewed else R.string.swf_react), color = AppColors.colorScheme.i)
        }
    }
}

/** The compact button's content (ReactionButtonLambda's): icon, gap, label. */
@Composable
fun RowScope.ReactionButton(@StringRes labelRes: Int, @DrawableRes iconRes: Int, iconColor: Color, labelColor: Color) =
    ReactionButtonLambda(iconRes, iconColor, labelRes, labelColor)(this)
