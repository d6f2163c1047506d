/*
 * Moves the reset link's token between a Bundle and this type, and both directions use the key
 * "token".
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Argument of [SetNewPasswordFragment]: the token of the password-reset link.
 */
data class SetNewPasswordFragmentArgs(
    val token: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("token", token) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetNewPasswordFragmentArgs {
            bundle.classLoader = SetNewPasswordFragmentArgs::class.java.classLoader
            // A missing or null token throws IllegalArgumentException with this message instead of
            // building args.
            val token = requireNotNull(bundle.getString("token")) {
                "Required argument \"token\" is missing or null"
            }
            return SetNewPasswordFragmentArgs(token)
        }
    }
}
