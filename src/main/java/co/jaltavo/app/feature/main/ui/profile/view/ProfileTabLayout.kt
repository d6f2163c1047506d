/*
 * A tab bar with two tabs, queued and watched, each built from an icon-and-label layout. The
 * constructor adds queued first, so it sits at position 0 and starts selected. Each tab's label
 * TextView is returned to callers so its text can be changed later; both start formatted with a
 * count of 0. The selected position is saved and restored through SavedState.
 */
package co.jaltavo.app.feature.main.ui.profile.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import co.jaltavo.app.feature.main.R
import com.google.android.material.tabs.TabLayout
import app.ui.binding.IconLabelBinding

/**
 * Custom [TabLayout] with a queued and a watched tab whose labels are exposed so they can be updated
 */
class ProfileTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    /**
     * Label views of the two tabs, exposed so callers can set text on them directly.
     */
    val tabQueuedTextView: TextView
    val tabWatchedTextView: TextView

    init {
        tabQueuedTextView = createTab(
            icon = R.drawable.icon_nav_lovezone_white,
            name = context.getString(R.string.feed_queued_profile_section_name, 0),
        )
        tabWatchedTextView = createTab(
            icon = R.drawable.icon_nav_music_white,
            name = context.getString(R.string.feed_watched_profile_section_name, 0),
        )
    }

    /**
     * Appends a tab whose icon and label share one colour state list, so both follow the tab's
     * selection state. Only the first tab added is selected, because of tabCount == 0. It returns
     * the label rather than the tab.
     */
    fun createTab(@DrawableRes icon: Int, name: String): TextView {
        val tab = newTab()
        val binding = IconLabelBinding.inflate(LayoutInflater.from(context))

        with(binding.iconView) {
            setImageResource(icon)
        }

        with(binding.labelText) {
            text = name
            val tintList = ContextCompat.getColorStateList(context, R.drawable.tab_layout_tint)
            setTextColor(tintList)
            binding.iconView.imageTintList = tintList
        }

        tab.customView = binding.root
        addTab(tab, tabCount == 0)
        return binding.labelText
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        // Reselects the saved position after the superclass state has been restored.
        selectTab(getTabAt(state.tabPosition), true)
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(
            super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE,
        ).run {
            // Saves the index of the currently selected tab.
            tabPosition = selectedTabPosition
            return@run this
        }

    /**
     * Carries the superclass state plus the selected tab position, written and read in the same
     * order.
     */
    class SavedState : AbsSavedState {

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            tabPosition = parcel.readInt()
        }

        var tabPosition: Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(tabPosition)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                        SavedState(source, loader)

                    override fun createFromParcel(source: Parcel): SavedState =
                        SavedState(source, null)

                    override fun newArray(size: Int): Array<SavedState?> =
                        arrayOfNulls(size)
                }
        }
    }
}
