/*
 * Shows a paged list of items in an EpoxyRecyclerView. A subclass supplies contentLiveData and
 * mapItems. When the view is created, a ContentEpoxyController is built and set on the list. The
 * controller turns items into models, shows an empty state and calls refresh when the user taps
 * retry. Scrolling near the end calls load(false), and the controller observes contentLiveData for
 * as long as the view exists.
 */
package co.jaltavo.app.core.ui.content

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.ui.BaseEpoxyController
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.setHideKeyboardOnTouch
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyModel
import app.ui.view.ViewHelper

abstract class BaseContentFragment<T : Any>(
    @LayoutRes layoutId: Int = R.layout.content_epoxy_view_list,
    private val edgeToEdge: Boolean = false,
) : Fragment(layoutId) {

    abstract val contentLiveData: ContentLiveData<T>

    // Scrolls back to the top when the change starts at the first position
    private val scrollToTopListener = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // The observer is a fragment field, so it skips the scroll when the fragment has no
            // view; inserts below position 0 keep the current scroll.
            if (view != null && positionStart == 0) {
                recyclerView?.scrollToPosition(0)
            }
        }
    }

    abstract fun mapItems(items: List<T>): List<EpoxyModel<*>>

    open fun createEpoxyBuilder(): EpoxyModel<*> = BaseEpoxyController.emptyStateModel()

    /**
     * Non-null only when the layout's root view is itself an EpoxyRecyclerView; otherwise every
     * recyclerView?. call below is skipped and no controller is attached.
     */
    open val recyclerView: EpoxyRecyclerView?
        get() = (view as? EpoxyRecyclerView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewHelper listener is installed only when edgeToEdge is false.
        if (!edgeToEdge) {
            ViewHelper.installListener(view)
        }
        view.setHideKeyboardOnTouch()
        val recyclerView = recyclerView
        val pageController = ContentEpoxyController(
            ::mapItems,
            emptyStateFactory = ::createEpoxyBuilder,
            retryClickListener = { contentLiveData.refresh() },
        )
        recyclerView?.addOnScrolledToEnd { contentLiveData.load(false) }
        recyclerView?.setController(pageController)
        // Registered after setController, because Epoxy creates the adapter there and adapter is
        // null before it.
        recyclerView?.adapter?.registerAdapterDataObserver(scrollToTopListener)

        // Tying observation to viewLifecycleOwner stops updates to this controller once the view
        // is destroyed.
        contentLiveData.observe(viewLifecycleOwner, pageController)
    }
}
