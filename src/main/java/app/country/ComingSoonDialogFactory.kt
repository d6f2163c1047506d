/*
 * Builds an AlertDialog with one settings row that lets the user ask to be notified about a
 * coming-soon item. The toggle starts from a boolean stored under a key built from the dialog id.
 * The row's button hands the dialog, the binding and the AlertDialog to DialogActionListener kind
 * 0, which writes the toggle back under the same key, logs an event and cancels.
 */
package app.country

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import V4.InsetAlertDialogBuilder
import app.ui.binding2.SettingsRowBinding
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.dialog.ComingSoonDialog

object ComingSoonDialogFactory {
    fun createComingSoonDialog(context: Context, comingSoonId: String): AlertDialog {
        val dialog = ComingSoonDialog(
            context,
            comingSoonId,
            R.string.coming_soon_message
        )

        val ctx = dialog.context
        val inflater = LayoutInflater.from(ctx)
        val binding = SettingsRowBinding.inflate(inflater)

        val builder = InsetAlertDialogBuilder(ctx, R.attr.dialog_background_insets)
            .setCustomView(binding.root)

        builder.setCancelable(true)

        val alertDialog = builder.create()

        // This key must match the one DialogActionListener writes, or the toggle won't show the
        // saved choice. It reads false when nothing is stored yet.
        val key = "comingSoonNotifyPrefs_${dialog.id}"
        val savedVal = dialog.preferenceHolder.prefs.prefs.getBoolean(key, false)

        binding.apply {
            subtitle.text =
                ctx.getString(dialog.dialogStyle)
            title.text =
                ctx.getString(R.string.coming_soon_get_notified)

            toggle.isChecked = savedVal
            button.setOnClickListener(DialogActionListener(dialog, binding, alertDialog, 0))
        }
        return alertDialog
    }
}
