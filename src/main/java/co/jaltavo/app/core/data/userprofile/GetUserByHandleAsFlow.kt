/*
 * Wraps getUserByHandle in a cold flow emitting one result per collection.
 */
package co.jaltavo.app.core.data.userprofile

import kotlinx.coroutines.flow.flow

internal suspend fun UserProfileRepositoryImpl.getUserByHandleAsFlow(handle: String) = flow {
    emit(getUserByHandle(handle))
}
