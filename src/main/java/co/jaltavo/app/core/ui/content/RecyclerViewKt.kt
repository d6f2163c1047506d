package co.jaltavo.app.core.ui.content

import androidx.recyclerview.widget.RecyclerView
import functions.ComposeLambda0

/**
 * Each call adds another listener, and none of the earlier ones are removed.
 */
fun RecyclerView.addOnScrolledToEnd(onScrolledToEnd: ComposeLambda0<Unit>) = i(
    EndOfListScrollListener(onScrolledToEnd = onScrolledToEnd)
)
