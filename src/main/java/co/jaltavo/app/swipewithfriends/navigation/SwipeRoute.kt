/*
 * Route strings used both to declare the swipe NavHost destinations and to navigate between them.
 */
package co.jaltavo.app.swipewithfriends.navigation

internal sealed class SwipeRoute(val route: String) {
    object SwipeScreenRoute : SwipeRoute("swipe")
    object SwipeResultRoute : SwipeRoute("swipeResult")
    object SoloResultRoute : SwipeRoute("soloswipeResult")
    object SoloAddToQueueRoute : SwipeRoute("soloswipeAddToQueue")
}
