/*
 * Wraps the ButtonLabelOne and ButtonLabelTwo objects as composable lambdas, each under its own
 * fixed key.
 */
package co.jaltavo.app.spinner.customspin

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ButtonLabelComposables {
  val buttonLabelOne = ComposableLambdaImpl(-1301664363, false, ButtonLabelOne)
  val buttonLabelTwo = ComposableLambdaImpl(96324414, false, ButtonLabelTwo)
}
