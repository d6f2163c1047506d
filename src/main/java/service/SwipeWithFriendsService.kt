package service

import androidx.navigation.NavDirections
import co.jaltavo.app.feature.streamingproviders.StreamingProvidersDirections

/** Where the host sheet's own-game button leads: the solo swipe's start screen (not in the sign-up flow). */
class SwipeWithFriendsService {
    fun createDirections(): NavDirections = StreamingProvidersDirections.OpenSoloSwipe(isSignUpFlow = false)
}
