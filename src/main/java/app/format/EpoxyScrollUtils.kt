package app.format

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView

object EpoxyScrollUtils {
    fun EpoxyRecyclerView.isAtTop(): Boolean {
        // Any layout manager other than LinearLayoutManager, or none, makes this cast throw.
        val layoutManager = this.layoutManager as LinearLayoutManager

        // Get the adapter position of the first completely visible item, or -1 if there is none.
        val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // --- At the Very Top Check ---
        val atTop = (firstVisiblePosition == 0 || firstVisiblePosition == -1)
        return atTop
    }
}
