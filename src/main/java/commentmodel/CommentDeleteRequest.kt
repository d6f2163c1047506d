package commentmodel

/**
 * The comment a delete job is about, by its feed item id.
 */
data class CommentDeleteRequest(val id: Long)
