/*
 * Provides a search bar built by inflating a layout into this ConstraintLayout. Its properties
 * switch whether the input accepts interaction, show or hide the clear and filter buttons, and set
 * the filter count and the hint. Each property setter stores its value and pushes it to the
 * matching child view. Construction reads three boolean XML attributes, routes them through those
 * setters, and then exposes the input field. Listeners are forwarded to the child views, and
 * searchTextFlow yields the input's text changes.
 */
package co.jaltavo.app.core.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.analytics.search.SearchTouchListener
import app.ui.binding2.SearchBinding
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.textChanges
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.Flow

class QueueSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SearchBinding =
        SearchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * False makes the input unfocusable and unclickable and hides its cursor; true turns all four
     * flags back on.
     */
    var searchEnabled: Boolean = true
        set(value) {
            field = value
            binding.searchInput.apply {
                isFocusable = value
                isFocusableInTouchMode = value
                isClickable = value
                isCursorVisible = value
            }
        }

    var enableBackButton: Boolean = false
        set(value) {
            field = value
            binding.clearButton.isVisible = value
        }

    var enableFiltering: Boolean = false
        set(value) {
            field = value
            binding.filterButton.isVisible = value
        }

    var numberOfFilters: Int = 0
        set(value) {
            field = value
            binding.filterButton.numberOfFilters = value
        }

    var hint: String? = null
        set(value) {
            field = value
            binding.searchLayout.hint = value
        }

    var editText: TextInputEditText? = null

    init {
        val attrsArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.QueueSearchView,
            defStyleAttr,
            0,
        )
        // The attributes are read by index, so 0 to 2 must follow the styleable's attribute order.
        // Assigning through the setters is needed because the initial field values never reach the
        // views.
        searchEnabled = attrsArray.getBoolean(2, true)
        enableBackButton = attrsArray.getBoolean(0, false)
        enableFiltering = attrsArray.getBoolean(1, false)
        attrsArray.recycle()

        editText = binding.searchInput
    }

    fun setBackClickListener(listener: View.OnClickListener) {
        binding.clearButton.setOnClickListener(listener)
    }

    fun setFilterClickListener(listener: View.OnClickListener) {
        binding.filterButton.setOnClickListener(listener)
    }

    fun setFocusClickListener(listener: View.OnFocusChangeListener) {
        binding.searchInput.onFocusChangeListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setSearchClickListener(listener: View.OnClickListener) {
        // This replaces any touch listener already set on the input.
        binding.searchInput.setOnTouchListener(SearchTouchListener(listener))
    }

    /**
     * Each read calls textChanges() again and returns a new Flow.
     */
    val searchTextFlow: Flow<CharSequence>
        get() = binding.searchInput.textChanges()
}
