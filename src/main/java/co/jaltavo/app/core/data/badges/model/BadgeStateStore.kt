/*
 * Pairs preferences access with a shared flow that broadcasts string badge events.
 */
package co.jaltavo.app.core.data.badges.model

import co.jaltavo.app.core.common.local.PreferencesUtil
import kotlinx.coroutines.flow.MutableSharedFlow

class BadgeStateStore(val prefs: PreferencesUtil) {
  /**
   * Replay 1 hands each new collector the latest event, and the extra buffer holds five more.
   */
  val badgeEvents = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 5)

  private companion object
}
