/*
 * Shows a bottom sheet that lists the tag strings passed in through navigation arguments. In
 * onViewCreated, each string is inflated into a two-text row that gets a freshly generated id and
 * is added to the sheet's root layout. Its id is then appended to the flow helper's referenced
 * ids, and the flow arranges the rows. Rows the flow already references are removed first, so
 * running onViewCreated again rebuilds the list instead of adding a second copy.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import app.ui.binding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.navigation2.TitleTagsBottomSheetArgs
import app.ui.binding2.DualTextBinding

class TitleTagsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetBinding
    /**
     * The params list in these arguments decides how many rows appear and in what order; an empty
     * list leaves the sheet with no rows.
     */
    private val navArgs: TitleTagsBottomSheetArgs by navArgs<TitleTagsBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drop the tag views of an earlier bind before adding the current ones
        with(binding.flow) {
            referencedIds.forEach { id ->
                binding.root.removeView(binding.root.findViewById<View>(id))
            }
            // Resetting to an empty array lets the loop below rebuild the ids from scratch.
            referencedIds = intArrayOf()
        }

        // Each param string becomes one row whose first text holds that string.
        navArgs.params.forEach { param ->
            val paramView = DualTextBinding.inflate(layoutInflater).apply {
                this.firstText.text = param
            }.root.also { paramView ->
                paramView.id = View.generateViewId()
                binding.root.addView(paramView)
                // A width of 0 is ConstraintLayout's match-constraint size, so the row's width
                // comes from its constraints and not from its text.
                paramView.updateLayoutParams {
                    width = 0
                }
            }

            with(binding.flow) {
                // The id array is copied and extended for every row, which keeps the param order.
                // For example, params a and b yield ids [idA] after the first row and [idA, idB]
                // after the second.
                referencedIds = referencedIds.toMutableList().apply { add(paramView.id) }.toIntArray()
            }
        }
    }
}
