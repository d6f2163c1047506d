/*
 * Provides the argument-free navigation action from the sign-up welcome screen to the profile
 * birthday step.
 */
package co.jaltavo.app.feature.welcome.ui.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.jaltavo.app.feature.welcome.R

public class SignUpWelcomeDirections private constructor() {
    public companion object {
        public fun toOpenFlipProfileBirthday(): NavDirections =
                ActionOnlyNavDirections(R.id.open_flip_profile_birthday)
    }
}
