/*
 * Loads the profile from the repository and, only on success, sends the user id and a QUEUE_PLUS
 * flag to analytics.
 */
package co.jaltavo.app.feature.main.ui.main

import co.jaltavo.app.core.model.users.VerificationType
import result.isSuccess
import result.successValue as getOrNull

suspend fun RefreshUserViewModel.fetchMyProfile() {
    val res = repository.fetchProfile()
    if (res.isSuccess()) {
        val user = res.getOrNull()!!
        val isQueuePlus = user.verificationType == VerificationType.QUEUE_PLUS
        analytics.setUserProperty(user.id, isQueuePlus)
    }
}
