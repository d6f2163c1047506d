/*
 * Reports which page a RecyclerView settles on. Each time scrolling goes idle, a PagerSnapHelper
 * picks the child it would snap to, and that child's adapter position goes to the optional
 * callback. A position is reported only when it differs from the last one reported.
 */
package co.jaltavo.app.feature.main.ui.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

class SnapPositionScrollListener(
    val positionListener: ProfileIndexCallback? = null
) : RecyclerView.OnScrollListener() {

    val snapHelper = PagerSnapHelper()
    /**
     * Starts at -1, so the first valid position that settles, including 0, always counts as a
     * change.
     */
    var lastSnappedPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSnappedPosition(recyclerView)
        }
    }

    fun dispatchSnappedPosition(recyclerView: RecyclerView) {
        // Returns without reporting if the layout manager is not linear or no snap view is found,
        // for example when no children are laid out.
        val linearLayout = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val snapView = snapHelper.findSnapView(linearLayout) ?: return
        val position = linearLayout.getPosition(snapView)
        // Notify only when the snapped position actually changes
        if (position != RecyclerView.NO_POSITION && position != lastSnappedPosition) {
            positionListener?.onPageSelected(position)
            lastSnappedPosition = position
        }
    }
}
