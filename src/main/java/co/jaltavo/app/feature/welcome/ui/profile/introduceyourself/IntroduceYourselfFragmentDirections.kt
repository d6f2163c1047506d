/*
 * Provides the screen's only navigation target, the home action, as directions without arguments;
 * the class itself cannot be instantiated.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.jaltavo.app.feature.welcome.R

class IntroduceYourselfFragmentDirections private constructor() {

    companion object {

        @JvmStatic
        fun actionOpenHome(): NavDirections = ActionOnlyNavDirections(R.id.actionOpenHome)
    }
}
