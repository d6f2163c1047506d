/*
 * Deletes the current user's profile through apiService; nothing is returned.
 */
package co.jaltavo.app.core.data.userprofile

internal suspend fun UserProfileRepositoryImpl.deleteAccount() {
    apiService.deleteMyProfile()
}
