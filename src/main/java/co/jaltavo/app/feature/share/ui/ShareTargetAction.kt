/*
 * Acts as a zero-argument callback chosen by action. Action 0 reports a SNAPCHAT share success to
 * the view model and returns Unit. Any other action returns Koin parameters holding the navigation
 * params.
 */
package co.jaltavo.app.feature.share.ui

import co.jaltavo.app.core.model.userprofile.ShareTarget
import org.koin.core.parameter.parametersOf

internal class ShareTargetAction(
  private val action: Int,
  private val fragment: ShareFragment,
) : () -> Any {
  override fun invoke(): Any =
    when (action) {
      0 -> {
        val viewModel = fragment.viewModel
        viewModel.onShareSuccess(ShareTarget.SNAPCHAT)
        Unit
      }

      else -> {
        parametersOf(fragment.navArgs.params)
      }
    }
}
