package co.jaltavo.app.core.ui.content

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import functions.ComposeLambda0

class EndOfListScrollListener(
    private val onScrolledToEnd: ComposeLambda0<Unit>,
) : RecyclerView.r_2() {

    override fun c(scrollState: Int, recyclerView: RecyclerView) {
        // Throws if the list uses any layout manager other than LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Request more items once the list is within five items of its end
        if (layoutManager.D() <= layoutManager.T0() + 5) {
            onScrolledToEnd.invoke()
        }
    }

    private companion object
}
