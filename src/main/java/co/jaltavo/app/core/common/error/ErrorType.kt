/*
 * Pairs each request failure kind with the string resource shown for it. Each resource name is
 * error_ followed by the constant's name in lower case, for example INVALID_CREDENTIALS uses
 * R.string.error_invalid_credentials. Only the messageRes value is stored with each constant.
 */
package co.jaltavo.app.core.common.error

import androidx.annotation.StringRes
import co.jaltavo.app.R

/**
 * Kinds of failure a request can end in. Anything not recognised is UNKNOWN. [messageRes]
 * is the text shown to the user.
 */
enum class ErrorType(@StringRes val messageRes: Int) {
    ACCOUNT_NOT_SET_UP(R.string.error_account_not_set_up),
    EMAIL_IN_USE(R.string.error_email_in_use),
    EXISTING_PASSWORD(R.string.error_existing_password),
    HANDLE_EXISTS(R.string.error_handle_exists),
    HANDLE_NOT_ALLOWED(R.string.error_handle_not_allowed),
    INVALID_CREDENTIALS(R.string.error_invalid_credentials),
    LATEST_BATCH_NOT_FOUND(R.string.error_latest_batch_not_found),
    /**
     * Unlike the kinds around it, this one concerns connectivity rather than a server answer about
     * the account or game.
     */
    NO_NETWORK(R.string.error_no_network),
    PHONE_ERROR(R.string.error_phone_error),
    PHONE_NUMBER_INVALID(R.string.error_phone_number_invalid),
    PHONE_NUMBER_IN_USE(R.string.error_phone_number_in_use),
    PHONE_NUMBER_NOT_FOUND(R.string.error_phone_number_not_found),
    PHONE_NUMBER_USER_NOT_FOUND(R.string.error_phone_number_user_not_found),
    PHONE_VERIFICATION_CHANNEL_INVALID(R.string.error_phone_verification_channel_invalid),
    PHONE_VERIFICATION_CODE_INVALID(R.string.error_phone_verification_code_invalid),
    PHONE_VERIFICATION_LIMIT_REACHED(R.string.error_phone_verification_limit_reached),
    SESSION_EXPIRED(R.string.error_session_expired),
    /**
     * The SWF_ kinds, from here down to SWF_ROOM_CODE_GENERATION_FAILED, concern the shared swipe
     * game and its room codes.
     */
    SWF_GAME_CANNOT_JOIN_OWN_GAME(R.string.error_swf_game_cannot_join_own_game),
    SWF_GAME_NOT_FOUND(R.string.error_swf_game_not_found),
    SWF_GAME_NOT_IN_PROGRESS(R.string.error_swf_game_not_in_progress),
    SWF_GAME_NOT_OWNER(R.string.error_swf_game_not_owner),
    SWF_GAME_NOT_PLAYER_OF_THE_GAME(R.string.error_swf_game_not_player_of_the_game),
    SWF_GAME_NOT_STARTED(R.string.error_swf_game_not_started),
    SWF_GAME_OWNER_NOTIFICATION_FAILED(R.string.error_swf_game_owner_notification_failed),
    SWF_GAME_OWNER_OFFLINE(R.string.error_swf_game_owner_offline),
    SWF_ROOM_CODE_EXPIRED(R.string.error_swf_room_code_expired),
    SWF_ROOM_CODE_GENERATION_FAILED(R.string.error_swf_room_code_generation_failed),
    /**
     * Its message is R.string.error_unknown, the same resource scheme as the specific kinds.
     */
    UNKNOWN(R.string.error_unknown),
    USER_EXISTS(R.string.error_user_exists),
    ;
}
