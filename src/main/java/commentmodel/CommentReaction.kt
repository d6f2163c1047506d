package commentmodel

import co.jaltavo.app.core.model.users.User

/**
 * One user's reaction to a post.
 */
data class CommentReaction(val reactionId: String, val user: User)
