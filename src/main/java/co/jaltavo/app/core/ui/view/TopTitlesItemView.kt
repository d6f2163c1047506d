/*
 * A row view that holds a category, its title and queue listeners, an Epoxy controller and a
 * layout manager, all assigned from outside. A companion map keeps each category's scroll state,
 * which is written on detach and before queue changes. category must be set before the view is
 * detached.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.categories.CategoryListItem
import app.categories.CategoryTitle
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import listeners.TitleClickListener
import app.ui.binding2.ImageRecyclerBinding

class TopTitlesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ImageRecyclerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * onDetachedFromWindow would hit.
     */
    lateinit var category: CategoryListItem
    var titleSelectedListener: TitleClickListener? = null
    /**
     * Invoked by TopTitlesController with the new queue state and the affected title. The return
     * value is ignored there.
     */
    var queueStateListener: ((queueState: QueueMiniButton.QueueState, categoryTitle: CategoryTitle) -> Any)? = null
    /**
     * Changed only through setIsSingleActionMediaButton and read by the controller while it builds
     * models.
     */
    var singleActionMediaButton: Boolean = false
        private set
    var topTitlesController: TopTitlesController? = null
    var layoutManager: LinearLayoutManager? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Saves the scroll position under the category id so a row showing the same category can
        // restore it later.
        scrollStates[category.category.id] = layoutManager?.onSaveInstanceState()
    }

    fun setIsSingleActionMediaButton(isSingleActionMediaButton: Boolean) {
        singleActionMediaButton = isSingleActionMediaButton
    }

    companion object {
        /**
         * Shared by all instances and keyed by category id, so rows for the same category
         * overwrite one saved state.
         */
        internal val scrollStates = mutableMapOf<Any, Parcelable?>()
    }
}
