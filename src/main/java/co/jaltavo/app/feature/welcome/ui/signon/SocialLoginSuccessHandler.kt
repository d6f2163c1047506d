/*
 * Queues the profile-setup check, with WelcomeActionHandler id 1, carrying the access token, as
 * its callback.
 */
package co.jaltavo.app.feature.welcome.ui.signon

internal class SocialLoginSuccessHandler(
  val viewModel: WelcomeViewModel,
  val accessToken: String
) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    viewModel.launchRequest(
      { viewModel.isProfileSetupComplete() },
      WelcomeActionHandler(viewModel, accessToken, null, 1)
    )
  }
}
