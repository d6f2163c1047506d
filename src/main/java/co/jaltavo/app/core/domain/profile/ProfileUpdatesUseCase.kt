package co.jaltavo.app.core.domain.profile

import kotlinx.coroutines.flow.SharedFlow

/**
 * Use Case exposing profile update events.
 */
class ProfileUpdatesUseCase(val sharedFlow: SharedFlow<Unit>)
