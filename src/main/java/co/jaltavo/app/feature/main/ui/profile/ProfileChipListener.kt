/*
 * Forwards every checked-state change of a chip group, with the group and its checked ids, to the
 * given ProfileItemHandler.
 */
package co.jaltavo.app.feature.main.ui.profile

import com.google.android.material.chip.ChipGroup

class ProfileChipListener(
    private val handler: ProfileItemHandler,
    private val variant: Int
) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        when (variant) {
            0 -> handler(group, checkedIds)
            else -> handler(group, checkedIds)
        }
    }
}
