/*
 * Lists recent titles as avatar cards, each showing the poster from its image URL and an optional
 * badge for the user's action on that title. The action type maps to a drawable resource id. A
 * missing action, or a type with no mapping, gives null, which hides the badge.
 */
package co.jaltavo.app.feature.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.titles.RecentTitle
import co.jaltavo.app.core.model.users.TitleActionType
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import app.binding.AvatarCardBinding

class RecentTitleAdapter(
    private val titles: List<RecentTitle>
) : RecyclerView.Adapter<RecentTitleAdapter.RecentTitleViewHolder>() {

  override fun getItemCount(): Int = titles.size

  override fun onBindViewHolder(holder: RecentTitleViewHolder, position: Int) {
    val item = titles[position]
    with(holder.binding) {
      // Main Image
      avatarImage.loadUrlImage(item.posterImage?.imageUrl)
      // Action Badge
      val actionIcon: Int? = when (item.titleAction?.type) {
        TitleActionType.QUEUE -> 2131231401
        TitleActionType.UP_NEXT -> 2131231408
        TitleActionType.WATCHING -> 2131231411
        TitleActionType.LIKE -> 2131231398
        TitleActionType.DISLIKE -> 2131231397
        TitleActionType.LOVE -> 2131231399
        TitleActionType.MEH -> 2131231400
        else -> null
      }
      // Visibility is set on every bind, so a recycled card that showed a badge is hidden when the
      // new title has none; loadResourceImage is still called, with null, in that case.
      imageView.visibility = if (actionIcon != null) View.VISIBLE else View.GONE
      imageView.loadResourceImage(actionIcon)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentTitleViewHolder {
    val binding = AvatarCardBinding.inflate(LayoutInflater.from(parent.context), parent)
    return RecentTitleViewHolder(binding)
  }

  inner class RecentTitleViewHolder(
      val binding: AvatarCardBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
