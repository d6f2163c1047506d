package co.jaltavo.app.feature.welcome.ui.signon

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

/**
 * Profile loading callbacks of [WelcomeViewModel]; [id] 0 handles the loaded profile, any other value an error.
 */
internal class WelcomeProfileHandler(
  val viewModel: WelcomeViewModel,
  val id: Int
) : (Any?) -> Any {

  override fun invoke(o: Any?): Any {
    when (id) {
      0 -> {
        // Returns Unit to fit the (User) -> Unit cast.
        viewModel.profileLoadedEvent.setLiveDataValue(Unit)
        return Unit
      }
      else -> {
        val type = o as ErrorType
        viewModel.errorEvent2.setLiveDataValue(type.messageRes)
        // Returns true to fit the (ErrorType) -> Boolean cast.
        return true
      }
    }
  }
}
