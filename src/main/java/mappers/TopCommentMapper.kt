/*
 * Converts an included top comment into the domain TopComment, treating a missing spoiler flag as
 * false and mapping the user, when present, with null as UserMapper's second argument.
 */
package mappers

import app.util2.Transformer
import co.jaltavo.app.core.data.comments.model.TopCommentDto
import co.jaltavo.app.core.model.feed.TopComment
import usermapping.UserMapper

object TopCommentMapper : Transformer<TopCommentDto, TopComment> {
    override fun transform(input: TopCommentDto): TopComment {
        return TopComment(
            spoiler = input.spoiler ?: false,
            comment = input.comment,
            user = input.user?.let { UserMapper.toUser(it, null) }
        )
    }
}
