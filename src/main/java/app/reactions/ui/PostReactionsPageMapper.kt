/*
 * Turns a PostReactionsDetail into a tab page. Suppose the count is 12 and a reaction is set: the
 * tab shows "12" beside that reaction's icon, and the key comes from ReactionKeyMapper. With no
 * reaction, the tab shows the "all" string formatted with 12, and the reaction key is null.
 */
package app.reactions.ui

import app.feed.mapping.ReactionKeyMapper
import app.mentions.StringResolver
import app.postitem.PostReactionsDetail
import app.util2.Transformer
import co.jaltavo.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

public object PostReactionsPageMapper : Transformer<PostReactionsDetail, PostReactionsDetailsPage>, KoinComponent {

    /**
     * Resolved from Koin when the object is first used, so Koin must be started before any
     * mapping.
     */
    private val resources: StringResolver = get()

    public override fun transform(input: PostReactionsDetail): PostReactionsDetailsPage {
        val count = input.count
        val selectedReaction = input.reaction
        val tabTitle = selectedReaction?.let {
            TabTitle.ImageAndText(count.toString(), selectedReaction.reactionIconResource)
        } ?: TabTitle.Text(resources.getString(R.string.all, count))
        val reactionsId = selectedReaction?.let { ReactionKeyMapper.toKey(it) }
        return PostReactionsDetailsPage(
            tabTitle,
            input.feedId,
            reactionsId,
        )
    }

}
