package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import co.jaltavo.app.core.common.deeplink.DeeplinkAction

/**
 * Arguments of SignInEmailFragment: the deeplink to hand on once signed in; absent gives null.
 */
data class SignInEmailFragmentArgs(
    val deeplinkAction: DeeplinkAction? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInEmailFragmentArgs {
            bundle.classLoader = SignInEmailFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return SignInEmailFragmentArgs(bundle.get("deeplinkAction") as DeeplinkAction?)
        }
    }
}
