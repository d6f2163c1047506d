package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi
import result.Result2

/**
 * Use Case for getting a random predefined profile photo; the result is the photo's URL.
 */
class RandomizeProfilePhotoUseCase(private val repository: UserApi) {
    // UserApi's refreshSession is the randomizer call (randomizeProfilePhoto in the repository).
    suspend operator fun invoke(): Result2<String> = repository.refreshSession()
}
