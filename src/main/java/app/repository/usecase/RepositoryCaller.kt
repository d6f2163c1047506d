/*
 * Sends a settings update to the PushDataSource, always passing false as the third argument.
 */
package app.repository.usecase

import app.push.PushDataSource

class RepositoryCaller(
    val repository: PushDataSource
) {

    suspend fun runWithDefaults(enabled: Boolean, desc: Boolean = false) {
        repository.updateSettings(enabled, desc, false)
    }
}
