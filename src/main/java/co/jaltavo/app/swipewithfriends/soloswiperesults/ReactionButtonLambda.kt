package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography

// Button content: icon, a small gap, then the label.
internal fun ReactionButtonLambda(
    @DrawableRes iconRes: Int,
    iconTint: Color,
    @StringRes labelRes: Int,
    textColor: Color,
): @Composable RowScope.() -> Unit = {
    val style: TextStyle = AppTypography.typography.labelLarge
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = iconTint,
    )
    Spacer(Modifier.width(8.dp))
    Text(
        text = LocalContext.current.getString(labelRes),
        color = textColor,
        style = style,
    )
}
