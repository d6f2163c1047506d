/*
 * An Epoxy controller that builds one TopTitleItemViewModel per CategoryTitle for a
 * TopTitlesItemView row. Click and queue-change callbacks are built as function objects from the
 * row and the title. The companion's static handlers call the row's listeners, and a queue change
 * first saves the row's scroll position.
 */
package co.jaltavo.app.core.ui.view

import app.categories.CategoryTitle
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import co.jaltavo.app.core.ui.titles.TopTitleItemViewModel
import com.airbnb.epoxy.TypedEpoxyController

class TopTitlesController(
    private val categoryRowView: TopTitlesItemView
) : TypedEpoxyController<List<CategoryTitle>>() {

    override fun buildModels(data: List<CategoryTitle>) {
        data.forEach { title ->
            TopTitleItemViewModel().run {
                // The title id is the model id, which Epoxy uses to match models between builds.
                id(title.title.id)
                categoryTitle(title)
                showPositionText(true)
                onItemClickListener(SimilarTitleControllerFunction(1, categoryRowView, title))
                onQueueStateChangeListener(QueueStateFunction(1, categoryRowView, title))
                // Read from the row at build time, so a later change shows only after the models
                // are rebuilt.
                isSingleActionMediaButton(categoryRowView.singleActionMediaButton)
            }.also {
                add(it)
            }
        }
    }

    companion object {

        @JvmStatic
        fun onQueueStateChanged(
            categoryRow: TopTitlesItemView,
            categoryTitle: CategoryTitle,
            queueState: QueueMiniButton.QueueState
        ) {
            categoryRow.apply {
                // Saves the row's current scroll state under its category id before the listener
                // runs. A null layoutManager stores null.
                TopTitlesItemView.scrollStates[category.category.id] = layoutManager?.onSaveInstanceState()
                queueStateListener?.invoke(
                    queueState,
                    categoryTitle,
                )
            }
        }

        @JvmStatic
        fun onTitleClicked(categoryRow: TopTitlesItemView, categoryTitle: CategoryTitle) {
            // Does nothing while the row has no titleSelectedListener.
            categoryRow.titleSelectedListener?.onTitleClick(categoryTitle.title)
        }
    }
}
