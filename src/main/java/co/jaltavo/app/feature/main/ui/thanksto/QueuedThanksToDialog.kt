/*
 * Shows a title's attributions in a two-page pager whose tabs carry labels but ignore taps. The
 * first page lists attributed users and the second lists attributing users, and each page forwards
 * user clicks to onUserClickListener. show builds the dialog with its model and listener. The view
 * model, keyed by the model's titleId, loads the attribution, and each loaded value rebuilds the
 * pager adapter and the tab labels. A dialog re-created through the no-argument constructor closes
 * itself in onCreate.
 */
package co.jaltavo.app.feature.main.ui.thanksto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.jaltavo.app.core.model.titles.Attribution
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.emptystateview.EmptyStateViewData
import co.jaltavo.app.feature.main.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.binding2.BottomSheetPagerBinding
import app.thanks.ThanksToModel
import app.users.ui.UserListFragment2

class QueuedThanksToDialog(
    private val thanksToModel: ThanksToModel,
    val onUserClickListener: (User) -> Unit,
) : BaseFragment(R.layout.bottom_sheet_pager) {

    // The fragment manager re-creates a saved dialog (rotation, restored process or tab) through this
    // constructor, without its model and listener; onCreate closes such a dialog.
    constructor() : this(ThanksToModel("", User(), emptyList(), emptyList()), {}) { restored = true }

    /**
     * The primary constructor sets this to false first; the secondary constructor's body runs
     * after that and sets it to true.
     */
    private var restored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes a dialog re-created without its real model and listener, so it never shows the
        // placeholder content.
        if (restored) dismiss()
    }

    companion object {
        val TAG = QueuedThanksToDialog::class.java.simpleName

        fun show(
            fragmentManager: FragmentManager,
            thanksToModel: ThanksToModel,
            onUserClickListener: (User) -> Unit,
        ) {
            QueuedThanksToDialog(
                thanksToModel = thanksToModel,
                onUserClickListener = onUserClickListener,
            ).show(fragmentManager, TAG)
        }
    }

    lateinit var binding: BottomSheetPagerBinding

    /**
     * Resolved lazily on first access, with the model's title id passed as the view model's
     * constructor parameter.
     */
    private val thanksToViewModel: QueuedThanksToViewModel by viewModel { parametersOf(thanksToModel.titleId) }
    override val viewModel: BaseViewModel get() = thanksToViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPagerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(thanksToViewModel) {
            observe(attribution) {
                binding.pager.apply {
                    // With only two pages, this keeps both pages created when either one is shown.
                    offscreenPageLimit = 2
                    // Each emission installs a new adapter, so both pages are rebuilt from the
                    // latest attribution.
                    adapter = ThanksToPagerAdapter(it, onUserClickListener, this@QueuedThanksToDialog)
                }
                // The second label is formatted with the attributing count; for example, three
                // attributing users yields the attributing string filled with 3.
                val tabText = listOf(
                    binding.tabLayout.context.getString(R.string.titles_thanks_to),
                    binding.tabLayout.context.getString(R.string.titles_thanks_to_attributing, it.attributing.size)
                )

                TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    tab.text = tabText[position]
                    // A disabled tab view ignores taps, so pages change only by swiping the pager.
                    tab.view.isEnabled = false
                }.attach()
            }
        }
    }

    /** Labels the tab at [position] from the loaded attribution; tabs ignore taps. */
    fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Reads the attribution's current value; before it loads, the attributing count falls back
        // to 0.
        tab.text = when (position) {
            0 -> getString(R.string.titles_thanks_to)
            else -> getString(R.string.titles_thanks_to_attributing, thanksToViewModel.attribution.value?.attributing.orEmpty().size)
        }
        tab.view.isEnabled = false
    }

    class ThanksToPagerAdapter(
        private val thanksToModel: Attribution,
        private val onUserClickListener: (User) -> Unit,
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {

        /**
         * The page count is fixed at two, matching the two lists chosen in createFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 maps to attributed users and 1 to attributing users; any other position
            // throws.
            val users = when (position) {
                0 -> thanksToModel.attributed
                1 -> thanksToModel.attributing
                else -> throw IndexOutOfBoundsException("Only 2 tabs supported")
            }
            // Both pages use the same small empty state, which shows when a list has no users.
            return UserListFragment2(
                emptyStateViewData = EmptyStateViewData.Small(title = R.string.errors_default_no_thanks),
                list = users,
                onUserClickListener = onUserClickListener,
            )
        }
    }
}
