package commentmodel

/**
 * The text of a comment before or after an edit, by its feed item id.
 */
data class CommentEditRequest(val id: Long, val text: String?)
