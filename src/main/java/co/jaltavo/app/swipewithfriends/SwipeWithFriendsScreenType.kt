package co.jaltavo.app.swipewithfriends

/** The plan screens SwipeWithFriendsFragment tells apart; a swipe game passes none. */
enum class SwipeWithFriendsScreenType {
    FRIENDS_PLAN,
    ADHOC_FRIENDS_PLAN,
}
