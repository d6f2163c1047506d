/*
 * Draws one selectable title row for an Epoxy list, and the @ModelView annotation has Epoxy
 * generate the model the sheet builds its rows with. Epoxy sets the props first and then calls
 * bind. bind fills the text, poster and details from title, and shows the change button only when
 * canChangeTitle is true.
 */
package co.jaltavo.app.feature.copypaste.ui.swap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.extensions.loadImage
import ui.binding.SwapItemBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import app.format.TitleFormatter

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TitleSwapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SwapItemBinding.inflate(LayoutInflater.from(context), this)

    @set:ModelProp
    var canChangeTitle: Boolean = true

    @set:ModelProp
    lateinit var title: Title

    // Must be set after canChangeTitle; no listener is attached when the title cannot be changed.
    @CallbackProp
    fun setOnChangeClickListener(onClick: ((Title) -> Unit)?) {
        if (!canChangeTitle) return
        binding.buttonChangeTitle.setOnClickListener {
            // The title is read at click time, so the callback gets whichever title is bound when
            // the button is tapped.
            onClick?.invoke(title)
        }
    }

    @AfterPropsSet
    fun bind() {
        binding.textTitle.text = title.title
        // posterImage is nullable, so a title without a poster passes a null URL to loadImage.
        binding.imagePoster.loadImage(title.posterImage?.imageUrl)
        binding.textDetails.text = TitleFormatter.summaryLine(title, context.resources)
        binding.buttonChangeTitle.isVisible = canChangeTitle
    }
}
