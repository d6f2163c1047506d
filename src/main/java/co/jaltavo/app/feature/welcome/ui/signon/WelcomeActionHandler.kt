/*
 * Chains the steps after a login and opens legal links. Branch 0 queues the same profile-setup
 * check as SocialLoginSuccessHandler, carrying value and extra along. receiver and extra change
 * type by branch, so each cast holds only when the id comes with matching objects.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.webview.WebViewActivity
import co.jaltavo.app.feature.welcome.WelcomeNavDirections

/**
 * Shared callback class: [id] 0 and 1 run on a [WelcomeViewModel] after a social login,
 * any other value opens [value] in a web view from a [BaseSignOnFragment].
 */
internal class WelcomeActionHandler(
  val receiver: Any,
  val value: String,
  val extra: Any?,
  val id: Int
) : (Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?) {
    when (id) {
      0 -> {
        val viewModel = receiver as WelcomeViewModel
        viewModel.launchRequest(
          { viewModel.isProfileSetupComplete() },
          WelcomeActionHandler(viewModel, value, extra, 1)
        )
      }
      1 -> {
        val isProfileSetupComplete = o as Boolean
        val viewModel = receiver as WelcomeViewModel
        // A finished profile is loaded next, with WelcomeProfileHandler instances for the result
        // and the error.
        if (isProfileSetupComplete) {
          viewModel.launchRequest(
            { viewModel.loadProfile() },
            WelcomeProfileHandler(viewModel, 0) as (Any?) -> Unit,
            WelcomeProfileHandler(viewModel, 1) as (ErrorType) -> Boolean,
            true
          )
        } else {
          // An unfinished profile instead queues navigation to profile creation, passing value
          // first and extra last; extra must be a String or null here.
          viewModel.pendingEvent.setLiveDataValue(
            WelcomeNavDirections.openCreateProfile(value, null, extra as String?)
          )
        }
      }
      else -> {
        val view = o as View
        // Here o must be the tapped View, and extra a non-null AnalyticsScreenName.
        val intent = WebViewActivity.createIntent(view.context, null, value, extra as AnalyticsScreenName)
        (receiver as BaseSignOnFragment).startActivity(intent)
      }
    }
  }
}
