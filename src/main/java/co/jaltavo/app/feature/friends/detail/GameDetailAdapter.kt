/*
 * Turns a fixed list of Step items into rows, each showing the step title, an optional info line
 * and an icon. RecyclerView reuses the views.
 */
package co.jaltavo.app.feature.friends.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.FriendItemBinding
import co.jaltavo.app.core.model.friends.Step

/**
 * Displays List of game details.
 */
class GameDetailAdapter(
  private val details: List<Step>,
) : RecyclerView.Adapter<DetailViewHolder>() {

  override fun getItemCount(): Int = details.size

  override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
    with(holder.binding) {
      val item = details[position]
      subtitleText.text = item.title
      val descriptionText = item.info
      // Recycled rows keep their earlier visibility, so both branches set it. Null or blank info
      // hides the line and frees its space.
      if (!descriptionText.isNullOrBlank()) {
        titleText.isVisible = true
        titleText.text = descriptionText
      } else {
        titleText.isGone = true
      }
      // Each Step must carry a valid drawable resource id, or setImageResource fails for that row.
      iconImage.setImageResource(item.imageRes)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder =
    DetailViewHolder(FriendItemBinding.inflate(LayoutInflater.from(parent.context), parent))
}
