/*
 * Shows a filter entry as either a text label or a Glide-loaded icon, plus an optional paid badge.
 * Neither the icon nor the badge reacts to isSelected on its own. After changing selection,
 * callers must call loadImage to switch between the unselected and selected URLs, and
 * updatePaidBadge to copy the new selected state onto the badge.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.binding2.FilterItemBinding

class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = FilterItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigning a label hides the icon for good, since nothing here makes the icon visible again.
     */
    var text = EMPTY_LABEL
        set(value) {
            field = value
            binding.iconPrimary.isVisible = false
            binding.label.isVisible = true
            binding.label.text = text
        }

    private var paid = false

    var unselectedImageUrl: String? = null

    var selectedImageUrl: String? = null

    /**
     * The URL is chosen from the current isSelected. For example, when the view is selected,
     * selectedImageUrl is loaded with a cross-fade into the icon view.
     */
    fun loadImage() {
        Glide.with(this)
            .load(if (!isSelected) unselectedImageUrl else selectedImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.iconPrimary)
    }

    /**
     * The flag is stored first, so the badge refresh right after reads the new value.
     */
    fun setIsPaid(isPaid: Boolean) {
        paid = isPaid
        updatePaidBadge()
    }

    /**
     * The badge's selected state is only synced here, so call it again after isSelected changes.
     */
    fun updatePaidBadge() {
        binding.iconSecondary.isVisible = paid
        binding.iconSecondary.isSelected = isSelected
    }

    private companion object {

        const val EMPTY_LABEL = ""
    }
}
