package co.jaltavo.app.core.ui.content

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndOfListScrollListener(
    private val onScrolledToEnd: () -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        // Throws if the list uses any layout manager other than LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Request more items once the list is within five items of its end
        if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 5) {
            onScrolledToEnd.invoke()
        }
    }

    private companion object
}
