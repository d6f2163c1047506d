/*
 * Holds a row's view binding so the adapter reaches its views directly.
 */
package co.jaltavo.app.feature.friends.detail

import androidx.recyclerview.widget.RecyclerView
import app.binding.FriendItemBinding

class DetailViewHolder(val binding: FriendItemBinding) : RecyclerView.ViewHolder(binding.root)
