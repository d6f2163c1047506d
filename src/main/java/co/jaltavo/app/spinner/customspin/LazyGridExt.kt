package co.jaltavo.app.spinner.customspin

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Triggers loadMore when the grid nears its end, once each time that state turns true.
 */
@Composable
fun LazyGridState.OnBottomReached(
    itemIndex: Int,
    loadMore: () -> Unit
) {
    // True once the last visible item is within itemIndex items of the end of the grid
    val shouldLoadMore = remember(itemIndex) {
        derivedStateOf {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            // With 20 items and itemIndex 3, this turns true once index 16 is visible. An empty
            // grid has no visible items and stays false.
            lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - itemIndex
        }
    }

    // Request more items whenever the bottom is reached
    LaunchedEffect(shouldLoadMore.value) {
        // The effect restarts only when the flag flips, so loadMore runs once per false-to-true
        // change, not on every scroll frame.
        if (shouldLoadMore.value) {
            loadMore()
        }
    }
}
