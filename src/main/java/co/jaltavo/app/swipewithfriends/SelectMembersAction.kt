package co.jaltavo.app.swipewithfriends

/** What the member picker is opened for. */
enum class SelectMembersAction {
    CREATE_FRIENDS_PLAN,
}
