/*
 * Holds one inflated settings row and the click callback that SettingsAdapter gives every holder
 * it creates.
 */
package co.jaltavo.app.feature.settings.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.feature.settings.databinding.SettingsItemBinding
import co.jaltavo.app.feature.settings.ui.SettingsItem

class SettingsViewHolder(
    val binding: SettingsItemBinding,
    val itemClick: (SettingsItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
