/*
 * Shows a bottom sheet with one row per Option, each with an icon and a label, in list order,
 * followed by a fixed cancel row. Tapping an option runs its listener and then dismisses the
 * sheet; the cancel row only dismisses.
 */
package app.country

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import app.ui.binding2.ContainerBinding
import app.ui.binding2.ImageTextBinding
import co.jaltavo.app.core.ui.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class OptionsBottomSheet(
    context: Context,
    options: List<Option>
) : BottomSheetDialog(context, R.style.Theme_BottomSheet) {

    class Option(
        @param:DrawableRes val iconRes: Int = 0,
        val label: String,
        val clickListener: View.OnClickListener
    ) {
        /**
         * A named argument title matches no constructor parameter, so a call like Option(title =
         * ...) resolves to this invoke, which forwards to the constructor.
         */
        companion object {
            /** An option built with its label named title, as the photo options of profile creation write it. */
            operator fun invoke(iconRes: Int = 0, title: String, clickListener: View.OnClickListener) =
                Option(iconRes, title, clickListener)
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        val binding = ContainerBinding.inflate(inflater)
        setContentView(binding.root)

        options.forEach {
            // The row is inflated against the container so it gets the parent's layout params, but
            // it is left unattached; addView attaches it below.
            val option = ImageTextBinding.inflate(inflater, binding.root, false)
            option.text.text = it.label
            // With the default iconRes of 0, the ImageView ends up with no drawable.
            option.image.setImageResource(it.iconRes)
            option.root.setOnClickListener { view ->
                it.clickListener.onClick(view)
                dismiss()
            }
            binding.content.addView(option.root)
        }

        // The included row is the cancel entry and always comes after the options, since it is
        // part of the container layout.
        binding.include.apply {
            text.text = context.getString(
                R.string.feed_dialog_cancel
            )
            image.setImageResource(R.drawable.ic_close)
            root.setOnClickListener { dismiss() }
        }

    }
}
