/*
 * Shows a streaming provider's logo. Glide loads one of two URLs into the bound icon, chosen by
 * the view's selected state.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.binding2.StreamingProviderItemBinding

class StreamingProviderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = StreamingProviderItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The caller sets both URLs. After isSelected changes, updateLogo must be called, because
     * nothing here reloads the logo on a selection change.
     */
    var unselectedLogo: String? = null
    var selectedLogo: String? = null

    fun updateLogo() {
        // The selected URL is used when isSelected is true and the unselected one otherwise. The
        // cross-fade animates the swap between them.
        Glide.with(this).load(if (isSelected) selectedLogo else unselectedLogo)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.icon)
    }
}
