/*
 * Builds the country confirmation dialog. A CountryDialog is created and passed through the
 * caller's callback, and its selected country fills the flag image, message and title of a
 * two-button layout. Cancelling stores the selected code through CountryDialogCancelListener. Both
 * buttons use CountryDialogClickListener, told apart by kinds 0 and 1.
 */
package app.country

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import V4.InsetAlertDialogBuilder
import app.ui.binding2.DualButtonBinding
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.dialog.CountryDialog
import co.jaltavo.app.core.ui.extensions.loadUrlImage

object CountryDialogFactory {
    fun createCountryDialog(context: Context, callback: (CountryDialog) -> CountryDialog): AlertDialog {
        // Whatever the callback returns, whether the same instance or another, is the dialog every
        // listener below works on.
        val dialog = callback(CountryDialog(context))

        val ctx = dialog.context
        val layoutInflater = LayoutInflater.from(ctx)
        val binding = DualButtonBinding.inflate(layoutInflater)

        val builder =
            InsetAlertDialogBuilder(ctx, R.attr.dialog_background_insets)
                .setCustomView(binding.root)
        builder.setCancelable(true)

        val alertDialog = builder.create()

        // Touching outside counts as a cancel, so it also runs the cancel listener and saves the
        // country.
        alertDialog.setCanceledOnTouchOutside(true)
        // On cancel, the dialog's country is written back to the preferences.
        alertDialog.setOnCancelListener(CountryDialogCancelListener(dialog))

        val imageView = binding.icon
        // With no selected country this is null, so the string template puts the text "null" into
        // the image path, and the message gets a null name argument.
        val selected = dialog.selectedCountry?.code
        imageView.loadUrlImage("https://cdn.sample.example/static/countries/$selected.png")
        binding.subtitle.text = ctx.getString(R.string.country_dialog_message,
            dialog.selectedCountry?.name
        )
        binding.title.text = ctx.getString(
            R.string.country_dialog_title
        )

        binding.firstButton.apply {
            text =  ctx.getString(
                R.string.country_dialog_positive_button
            )
            setOnClickListener(CountryDialogClickListener(dialog, alertDialog, 0))
        }

        binding.secondButton.apply {
            text =  ctx.getString(
                R.string.country_dialog_negative_button
            )
            setOnClickListener(CountryDialogClickListener(dialog, alertDialog, 1))
        }
        return alertDialog
    }
}
