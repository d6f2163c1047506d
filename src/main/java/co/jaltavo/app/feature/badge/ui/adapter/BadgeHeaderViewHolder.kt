/*
 * Holds a section header row's binding for BadgeAdapter to fill on bind.
 */
package co.jaltavo.app.feature.badge.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ConstraintItemBinding

internal class BadgeHeaderViewHolder(val binding: ConstraintItemBinding) : RecyclerView.ViewHolder(binding.root)
