/*
 * Wraps getMyProfile in a cold flow that fetches once per collection.
 */
package co.jaltavo.app.core.data.userprofile

import kotlinx.coroutines.flow.flow

internal suspend fun UserProfileRepositoryImpl.getMyProfileAsFlow() = flow {
    emit(getMyProfile())
}
