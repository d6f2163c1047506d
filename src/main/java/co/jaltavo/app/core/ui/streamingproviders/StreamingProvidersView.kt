package co.jaltavo.app.core.ui.streamingproviders

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import co.jaltavo.app.core.model.titles.StreamingProvider
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import kotlin.math.roundToInt

/**
 * A row of the title's streaming provider logos. The reporter builds the events of the providers
 * sheet opened from this row.
 */
class StreamingProvidersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var items: List<StreamingProvider> = emptyList()
        private set

    private var reporter: StreamingEventFactory? = null

    val eventReporter: StreamingEventFactory
        get() = checkNotNull(reporter)

    fun setEventReporter(eventReporter: StreamingEventFactory) {
        reporter = eventReporter
    }

    fun setGlassBackground(glass: Boolean) {
        background = if (glass) ContextCompat.getDrawable(context, R.drawable.drawable_glass) else null
    }

    fun setStreamProviders(providers: List<StreamingProvider>) {
        items = providers
        removeAllViews()
        // Each logo is a fixed square, sized before its load: unsized, it took the size of the image, which Glide
        // makes the screen's for a wrap_content view, and the row took all the height its parent had.
        val size = (LOGO_SIZE_DP * resources.displayMetrics.density).roundToInt()
        providers.forEach { provider ->
            addView(ImageView(context).apply {
                layoutParams = LayoutParams(size, size).apply { marginEnd = size / 4 }
                loadUrlImage(provider.imageUrl)
            })
        }
    }

    private companion object {
        /** A provider logo's side. */
        const val LOGO_SIZE_DP = 32f
    }
}
