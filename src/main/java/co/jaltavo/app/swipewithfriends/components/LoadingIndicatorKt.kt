/*
 * Shows a progress spinner centered in all the space it gets, tinted with the app's primary color.
 */
package co.jaltavo.app.swipewithfriends.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.style.AppColors

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize follows the caller's modifier, so any size the caller sets still bounds the
    // spinner's area.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.colorScheme.primary,
        )
    }
}
