/*
 * Holds a row's inflated binding and the user click callback, so the adapter can reach both when
 * binding the row.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation.adapter

import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.users.User
import databinding.DirectRecommendationItemBinding

class DirectRecommendationViewHolder(val binding: DirectRecommendationItemBinding,
                                     val onUserClick: (User) -> Unit)
    : RecyclerView.ViewHolder(binding.root)
