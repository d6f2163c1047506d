package co.jaltavo.app.swipewithfriends

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/** The host sheet's count of chosen filters beside its filter button; hidden with none. */
class FilterCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        isVisible = false
    }

    fun setNumberOfFilters(count: Int) {
        text = count.toString()
        isVisible = count > 0
    }
}
