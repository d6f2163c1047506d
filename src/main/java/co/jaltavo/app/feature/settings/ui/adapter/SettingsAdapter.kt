/*
 * Shows a list of settings entries as tinted buttons in a RecyclerView and reports taps through
 * the itemClick callback. Assigning settingsList runs the delegate's afterChange, which diffs the
 * old list against the new one and dispatches the changes to this adapter. onCreateViewHolder
 * hands the callback to each holder, and onBindViewHolder wires that callback to the bound item.
 */
package co.jaltavo.app.feature.settings.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mentions.diffAndDispatch
import co.jaltavo.app.feature.settings.databinding.SettingsItemBinding
import co.jaltavo.app.feature.settings.ui.SettingsItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SettingsAdapter(
    private val itemClick: (SettingsItem) -> Unit,
) : RecyclerView.Adapter<SettingsViewHolder>() {

    /**
     * Starts empty, so the first assignment to settingsList is diffed against an empty list.
     */
    private val settingsListDelegate = ObservableSettingsList(emptyList())
    var settingsList: List<SettingsItem> by settingsListDelegate

    override fun getItemCount(): Int {
        return settingsList.count()
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = settingsList[position]

        with(holder.binding.button) {
            text = item.title
            useTint = item.useTint
            item.icon?.let { leftIcon = it }

            // The listener is replaced on every bind, so a recycled view reports the item now at
            // its position and not the one it showed before.
            setOnClickListener {
                holder.itemClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding = SettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SettingsViewHolder(
            binding = binding,
            itemClick = itemClick
        )
    }

    private inner class ObservableSettingsList(
        value: List<SettingsItem>
    ) : ObservableProperty<List<SettingsItem>>(value) {
        // Notifies the adapter of list changes; items with equal hash codes count as unchanged.
        override fun afterChange(
            property: KProperty<*>,
            old: List<SettingsItem>,
            new: List<SettingsItem>
        ) {
            val comparator = { p1: SettingsItem, p2: SettingsItem ->
                p1.hashCode() == p2.hashCode()
            }
            diffAndDispatch(old, new, comparator)
        }
    }
}
