/*
 * Adapter for the region dropdown, whose rows are [label, region code] pairs. Both the field view
 * and the dropdown rows are inflated fresh on every call. Each row shows the label as the subtitle
 * and the code as the title, turned into a flag where possible.
 */
package co.jaltavo.app.core.ui.textinput

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.TwoTextItemBinding

class RegionAdapter(
    context: Context,
    @LayoutRes
    resource: Int,
    private val items: List<Array<String>>
) : ArrayAdapter<Array<String>>(context, resource, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return inflateItemView(parent, position)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return inflateItemView(parent, position)
    }

    private fun inflateItemView(parent: ViewGroup, position: Int): ConstraintLayout {
        val binding = TwoTextItemBinding.inflate(LayoutInflater.from(context), parent)
        val region = items[position][0]
        binding.subtitleText.setText(region)

        // Two-letter region codes are shown as their regional indicator (flag) symbols
        var code = items[position][1]
        // Only two-character codes are converted. Each upper-cased letter is moved into the
        // regional indicator range, so "GB" becomes the indicator for G followed by the one for B.
        if (code.length == 2) {
            val firstLetter = Character.codePointAt(code.uppercase(), 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(code.uppercase(), 1) - 0x41 + 0x1F1E6
            // The code points are computed first but used only when both characters are letters.
            // Any other code is shown as given.
            if (code.uppercase().all { it.isLetter() }) {
                code = String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
            }
        }

        binding.titleText.text = code
        return binding.rootView
    }
}
