/*
 * Adds an EndOfListScrollListener that calls the callback when a scroll state change finds the
 * list near its end.
 */
package co.jaltavo.app.core.ui.content

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnScrolledToEnd(onScrolledToEnd: () -> Unit) = addOnScrollListener(
    EndOfListScrollListener(onScrolledToEnd = onScrolledToEnd)
)
