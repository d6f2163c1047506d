package app.mentions

import app.reactions.ui.CountriesBottomSheetDialog
import app.reactions.ui.TabTitle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab strategy of a sheet's pager; [kind] 4 is the reactions sheet, whose tabs show their page's
 * title, with the reaction's icon when the page has one.
 */
class CallbackAdapter(
    private val target: Any,
    private val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (val title = (target as CountriesBottomSheetDialog).pages[position].tabTitle) {
            is TabTitle.Text -> tab.text = title.title
            is TabTitle.ImageAndText -> tab.setText(title.title).setIcon(title.drawableRes)
        }
    }
}
