package co.jaltavo.app.core.ui.reportoreditbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import co.jaltavo.app.core.ui.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * The options for a post, comment or profile: one button per action; picking one runs it and
 * closes the sheet.
 */
class ReportOrEditBottomSheet : BottomSheetDialogFragment() {

    /** Which options a post or comment offers: another user's can be reported, one's own deleted or edited. */
    enum class Type { REPORT, DELETE, DELETE_AND_EDIT }

    class Action(val label: String, val onClickListener: View.OnClickListener?)

    private var actions: List<Action> = emptyList()

    // The fragment manager re-creates a saved sheet (rotation, restored process) without its
    // actions, which a Bundle can't hold; onCreate closes such a sheet.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            actions.forEach { action ->
                addView(MaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle).apply {
                    text = action.label
                    setOnClickListener {
                        action.onClickListener?.onClick(it)
                        dismiss()
                    }
                })
            }
        }

    companion object {
        private const val TAG = "ReportOrEditBottomSheet"

        fun show(
            type: Type,
            fragmentManager: FragmentManager,
            context: Context,
            onEdit: (() -> Unit)? = null,
            onDelete: (() -> Unit)? = null,
            onReport: (() -> Unit)? = null,
        ) {
            val report = Action(context.getString(R.string.report_or_edit_report), onReport?.let { View.OnClickListener { it() } })
            val delete = Action(context.getString(R.string.report_or_edit_delete), onDelete?.let { View.OnClickListener { it() } })
            val edit = Action(context.getString(R.string.report_or_edit_edit), onEdit?.let { View.OnClickListener { it() } })
            val actions = when (type) {
                Type.REPORT -> listOf(report)
                Type.DELETE -> listOf(delete)
                Type.DELETE_AND_EDIT -> listOf(edit, delete)
            }
            ReportOrEditBottomSheet().also { it.actions = actions }.show(fragmentManager, TAG)
        }

        /** A profile: one's own can be edited, another user's reported or blocked. */
        fun showUserOptions(
            parentFragmentManager: FragmentManager,
            context: Context,
            ownedByUser: Boolean,
            reportOption: () -> Any?,
            editOption: () -> Any?,
        ) {
            // Another user's profile offers the report and the block change (editOption).
            val actions = if (ownedByUser) {
                listOf(Action(context.getString(R.string.report_or_edit_edit), View.OnClickListener { editOption() }))
            } else {
                listOf(
                    Action(context.getString(R.string.report_or_edit_report), View.OnClickListener { reportOption() }),
                    Action(context.getString(R.string.report_or_edit_block), View.OnClickListener { editOption() }),
                )
            }
            ReportOrEditBottomSheet().also { it.actions = actions }.show(parentFragmentManager, TAG)
        }
    }
}
