/*
 * Loading placeholder: a box filling all available space, with an indeterminate circular progress
 * indicator centred in it and tinted with the palette's accent colour; one top-level instance
 * serves every use.
 */
package co.jaltavo.app.spinner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import theme.AppColors

internal val ProgressContentLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.palette.accent
        )
    }
}
