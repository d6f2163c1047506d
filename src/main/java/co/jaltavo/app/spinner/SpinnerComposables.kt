/*
 * Exposes the shared loading placeholder composable through a public object.
 */
package co.jaltavo.app.spinner

import androidx.compose.runtime.Composable

object SpinnerComposables {
    val progressContent: @Composable () -> Unit = ProgressContentLambda
}
