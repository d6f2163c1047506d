/*
 * Profile screen state, holding an optional user and a load state that defaults to idle.
 */
package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.model.users.User

data class ProfileState(
    val user: User? = null,
    val loadState: LoadState = LoadState.Idle
)
