/*
 * Holds a badge cell's binding and the click callback passed in when BadgeAdapter creates it.
 */
package co.jaltavo.app.feature.badge.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.badges.Badge
import app.ui.binding4.ButtonFrameBinding

internal class BadgeViewHolder(
    val binding: ButtonFrameBinding,
    val badgeClick: (Badge) -> Unit
) : RecyclerView.ViewHolder(binding.root)
