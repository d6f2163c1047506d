/*
 * Routes view clicks on a post row to callbacks stored in PostViewHolder, reading the holder's
 * title, post data and feed item at click time, so those must be set before any click.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import android.view.View

// The action code selects which of the holder's callbacks a click runs.
class PostItemClickListener(
    private val viewHolder: PostViewHolder,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> viewHolder.onTitleClicked(viewHolder.title, false)
            1 -> viewHolder.onExtraClickListener(viewHolder.postItemData)
            2 -> viewHolder.onTitleClicked(viewHolder.title, true)
            3 -> {
                // Nothing happens unless the title has a tag with a navigateTo target.
                viewHolder.title.tag?.navigateTo?.let { navigateTo ->
                    viewHolder.tagClickListener(navigateTo, viewHolder.feedItem.user?.id)
                }
            }
            4 -> viewHolder.onTitleClicked(viewHolder.title, false)
            else -> viewHolder.onReplyClickListener(viewHolder.feedItem)
        }
    }
}
