/*
 * Shows a bottom sheet with one tab per PostReactionsDetailsPage. Each tab pages to a
 * ReactionUsersFragment through ReactionsPagerAdapter. TabLayoutMediator keeps the tab strip and
 * pager in step. When the dialog appears, BottomSheetShowListener with action 0 opens the sheet
 * half expanded. A sheet rebuilt without its pages closes itself in onCreate.
 */
package app.reactions.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.mentions.CallbackAdapter
import app.ui.binding2.BottomSheetTabsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

public class CountriesBottomSheetDialog(
    val pages: List<PostReactionsDetailsPage>
) : BottomSheetDialogFragment() {

    // The fragment manager re-creates a saved sheet (rotation, restored process or tab) through this
    // constructor, without its pages; onCreate closes such a sheet.
    public constructor() : this(emptyList()) { restored = true }

    /**
     * The no-argument constructor sets this flag. Its body runs after this initializer, so the
     * true value stays.
     */
    private var restored = false

    private lateinit var binding: BottomSheetTabsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes a rebuilt sheet before it can show an empty pager.
        if (restored) dismiss()
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Action 0 selects the half-expanded, offset setup in BottomSheetShowListener.
            setOnShowListener(BottomSheetShowListener(this@CountriesBottomSheetDialog, 0))
        }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetTabsBinding.inflate(inflater)
        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is tied to this fragment, so the page fragments live in its child fragment
        // manager and follow its lifecycle.
        val adapter = ReactionsPagerAdapter(pages, this)
        binding.pager.adapter = adapter
        // The pager's adapter has to be set before attach(), because the mediator reads it to
        // build the tabs.
        TabLayoutMediator(binding.tabLayout, binding.pager, CallbackAdapter(this, 4)).attach()
    }

    public companion object {

        public fun show(
            fragmentManager: FragmentManager,
            pages: ArrayList<PostReactionsDetailsPage>
        ) {
            // The class's simple name is the fragment tag, so every sheet shown this way shares
            // one tag.
            CountriesBottomSheetDialog(pages).show(
                fragmentManager,
                CountriesBottomSheetDialog::class.simpleName,
            )
        }
    }
}
