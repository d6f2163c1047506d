package callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewFragment
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import feedstats.CommunityFeedStats

/**
 * A row click on the title preview with two bound values. index 5 opens the community review sheet
 * for the stats in first (the fragment in second); any other index opens the comment thread of the
 * post in second (the fragment in first).
 */
class BoundAction<T : EpoxyModel<*>, V>(
    val first: Any?,
    val second: Any?,
    val title: Title,
    val index: Int,
) : OnModelClickListener<T, V> {
    override fun onClick(model: T, parentView: V, clickedView: View, position: Int) {
        when (index) {
            5 -> {
                val fragment = second as TitlePreviewFragment
                (first as CommunityFeedStats).feedStats?.let {
                    fragment.findNavController().navigate(MainNavDirections.openCommunityReviewSheet(title, it))
                }
            }
            else -> (first as TitlePreviewFragment).openCommentReply((second as PostItemData2).feedItem, title)
        }
    }
}
