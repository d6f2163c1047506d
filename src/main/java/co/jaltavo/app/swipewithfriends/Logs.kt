package co.jaltavo.app.swipewithfriends

/** Log sources handed to the screens a flow opens. */
object Logs {
    enum class IntegrationLog {
        ADHOC_FRIENDS_PLAN_CREATION,
    }
}
