package co.jaltavo.app.feature.updates.ui.adapter

/**
 * The updates screen's feed list. So far only the Discord prompt's answer is handed on, as
 * [FeedAdapter] does for its rows; the updates screen itself is not in the build yet.
 */
class UpdatesFeedAdapter(private val wantToJoinDiscord: (Boolean) -> Unit) {
    fun onWantToJoinDiscord(join: Boolean) = wantToJoinDiscord(join)
}
