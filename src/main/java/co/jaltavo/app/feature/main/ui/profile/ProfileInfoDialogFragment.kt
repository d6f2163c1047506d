/*
 * Builds a dialog from an inflated action card, styled with the Material alert dialog theme
 * attribute. The card's button dismisses the dialog, and the card is the only content.
 */
package co.jaltavo.app.feature.main.ui.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.binding.ActionCardBinding
import V4.InsetAlertDialogBuilder

class ProfileInfoDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ActionCardBinding.inflate(layoutInflater)
        binding.button.setOnClickListener { dialog?.dismiss() }
        return InsetAlertDialogBuilder(requireActivity(), com.google.android.material.R.attr.materialAlertDialogTheme)
            .setCustomView(binding.root)
            .create()
    }

    companion object
}
