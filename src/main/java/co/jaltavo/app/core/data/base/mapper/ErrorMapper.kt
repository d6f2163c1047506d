/*
 * Turns a failure from a repository call into an ErrorType. Network and session exceptions map
 * directly by their type. An HttpException has its error body decoded as ErrorResponse with the
 * injected Json, and the error code, sometimes together with its description, picks the type.
 * Anything not recognised, including an absent or unreadable body, becomes UNKNOWN instead of
 * throwing.
 */
package co.jaltavo.app.core.data.base.mapper

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.data.base.model.ErrorResponse
import co.jaltavo.app.core.model.auth.SessionExpiredException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import timber.log.Timber
import java.net.UnknownHostException

class ErrorMapper(private val json: Json) {
    /**
     * The checks run in order and match only these exception classes or their subclasses, so an
     * exception that merely wraps one of them as its cause still yields UNKNOWN.
     */
    fun toErrorType(throwable: Throwable): ErrorType {
        return when (throwable) {
            is UnknownHostException -> ErrorType.NO_NETWORK

            is SessionExpiredException -> ErrorType.SESSION_EXPIRED

            is HttpException -> {
                // Either the response or its error body may be null; both cases fall through to
                // UNKNOWN below.
                val errorBody = throwable.response()?.errorBody()
                if (errorBody != null) {
                    try {
                        // string() reads and closes the body, so each HttpException can be decoded
                        // here only once; a body that is not valid ErrorResponse JSON throws and
                        // is caught below.
                        val errorResponse = json.decodeFromString(
                            ErrorResponse.serializer(),
                            errorBody.string(),
                        )

                        // Matching is exact and case-sensitive; for example error "invalid_grant"
                        // with description "Invalid user credentials" gives INVALID_CREDENTIALS,
                        // while the same error with any other description gives UNKNOWN.
                        when (errorResponse.error) {
                            "invalid_grant" -> when (errorResponse.errorDescription) {
                                "Invalid user credentials" -> ErrorType.INVALID_CREDENTIALS
                                "Account is not fully set up" -> ErrorType.ACCOUNT_NOT_SET_UP
                                else -> ErrorType.UNKNOWN
                            }

                            "invalid_token" -> if (errorResponse.errorDescription == "User already exists") {
                                ErrorType.USER_EXISTS
                            } else {
                                ErrorType.UNKNOWN
                            }

                            "password_reset_error" -> ErrorType.EXISTING_PASSWORD
                            "invalid_phone_number" -> ErrorType.PHONE_NUMBER_INVALID
                            "invalid_verification_channel" -> ErrorType.PHONE_VERIFICATION_CHANNEL_INVALID
                            "max_request_limit_reached" -> ErrorType.PHONE_VERIFICATION_LIMIT_REACHED
                            "phone_number_error" -> ErrorType.PHONE_ERROR
                            "invalid_verification_code" -> ErrorType.PHONE_VERIFICATION_CODE_INVALID
                            "phone_number_in_use" -> ErrorType.PHONE_NUMBER_IN_USE
                            "user_with_phone_number_not_found" -> ErrorType.PHONE_NUMBER_USER_NOT_FOUND
                            "phone_number_not_found" -> ErrorType.PHONE_NUMBER_NOT_FOUND
                            "email_in_use" -> ErrorType.EMAIL_IN_USE
                            "ERR_API_002" -> ErrorType.HANDLE_EXISTS
                            "ERR_API_019" -> ErrorType.HANDLE_NOT_ALLOWED
                            "ERR_API_134" -> ErrorType.LATEST_BATCH_NOT_FOUND
                            "ERR_API_809" -> ErrorType.SWF_ROOM_CODE_GENERATION_FAILED
                            "ERR_API_810" -> ErrorType.SWF_ROOM_CODE_EXPIRED
                            "ERR_API_800" -> ErrorType.SWF_GAME_NOT_FOUND
                            "ERR_API_801" -> ErrorType.SWF_GAME_NOT_IN_PROGRESS
                            "ERR_API_802" -> ErrorType.SWF_GAME_NOT_OWNER
                            "ERR_API_803" -> ErrorType.SWF_GAME_NOT_STARTED
                            "ERR_API_804" -> ErrorType.SWF_GAME_NOT_PLAYER_OF_THE_GAME
                            "ERR_API_805" -> ErrorType.SWF_GAME_CANNOT_JOIN_OWN_GAME
                            "ERR_API_806" -> ErrorType.SWF_GAME_OWNER_OFFLINE
                            "ERR_API_807" -> ErrorType.SWF_GAME_OWNER_NOTIFICATION_FAILED
                            else -> ErrorType.UNKNOWN
                        }
                    } catch (e: Exception) {
                        // The decode failure is logged through Timber at error level with its
                        // throwable, which a planted CrashlyticsTree would record via onError.
                        Timber.e(e)
                        ErrorType.UNKNOWN
                    }
                } else {
                    ErrorType.UNKNOWN
                }
            }

            else -> ErrorType.UNKNOWN
        }
    }

    private companion object
}
