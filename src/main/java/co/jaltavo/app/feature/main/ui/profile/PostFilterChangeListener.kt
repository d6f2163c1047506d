package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.feature.main.ui.profile.view.ProfileFilterGroup
import com.google.android.material.chip.ChipGroup

/**
 * Passes the feed type of the chip now checked in [filterGroup] to [listener]; a change that
 * leaves no matching type is ignored.
 */
class PostFilterChangeListener(
    private val filterGroup: ProfileFilterGroup,
    private val listener: (ProfileFeedVerticalType) -> Unit,
) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        filterGroup.getSelectedTabType()?.let(listener)
    }
}
