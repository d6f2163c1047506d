/*
 * Renders a horizontal strip of similar titles through an Epoxy TypedEpoxyController exposed as
 * epoxyController. Callers set its openTitleListener and mediaButtonListener and pass the list
 * through setData. buildModels then creates one SimilarTitleItemViewModel per title, keyed by
 * title id. It forwards item clicks and queue-state changes to those listeners, reading them at
 * event time, so listeners set after the models are built still receive events. init sets up the
 * RecyclerView with three spacing decorations, a horizontal LinearLayoutManager and the
 * controller.
 */
package co.jaltavo.app.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import co.jaltavo.app.core.ui.titles.SimilarTitleItemViewModel
import com.airbnb.epoxy.TypedEpoxyController
import app.ui.binding2.SimilarTitlesItemBinding
import app.recycler.SpacingDecoration
import app.defaults.KoinDefinitionDispatcher

class SimilarTitlesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {

        const val DEFAULT_VALUE = 0
    }

    private val binding = SimilarTitlesItemBinding.inflate(LayoutInflater.from(context), this)
    val epoxyController = SimilarTitleEpoxyController()

    lateinit var titles: List<Title>

    init {
        // Each decoration gets a different spacing dimension, 0 as its second argument, and a
        // selector built by KoinDefinitionDispatcher and cast to a two-Int function returning Int.
        val smallDecoration = SpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.spacing_200),
            0,
            applicationSelector = KoinDefinitionDispatcher(4) as (Int, Int) -> Int,
        )
        val normalDecoration = SpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.spacing_400),
            0,
            applicationSelector = KoinDefinitionDispatcher(5) as (Int, Int) -> Int,
        )
        val largeDecoration = SpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.spacing_800),
            0,
            applicationSelector = KoinDefinitionDispatcher(6) as (Int, Int) -> Int,
        )

        // All three decorations are added in this order. setHasFixedSize(true) tells RecyclerView
        // that content changes don't resize the list itself.
        binding.recyclerView.apply {
            addItemDecoration(smallDecoration)
            addItemDecoration(normalDecoration)
            addItemDecoration(largeDecoration)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setController(epoxyController)
        }
    }

    class SimilarTitleEpoxyController : TypedEpoxyController<List<Title>>() {

        var openTitleListener: ((Title) -> Unit)? = null
        var mediaButtonListener: ((state: QueueMiniButton.QueueState, title: Title) -> Unit)? = null

        /**
         * Title ids become model ids, which Epoxy uses to diff models between builds, so each
         * title in one list needs its own id.
         */
        override fun buildModels(data: List<Title>) {
            data.forEach {
                SimilarTitleItemViewModel()
                    .id(it.id)
                    .title(it)
                    .itemClickListener {
                        openTitleListener?.invoke(it)
                    }
                    .queueStateListener { state ->
                        mediaButtonListener?.invoke(state!!, it)
                    }
                    .addTo(this)
            }
        }

        companion object {
            /**
             * These static helpers forward to a given controller's listeners. Note that
             * onMediaButtonClick takes title before state, while mediaButtonListener takes state
             * first.
             */
            @JvmStatic
            fun onOpenTitleClick(controller: SimilarTitleEpoxyController, title: Title) = controller.openTitleListener?.invoke(title)

            @JvmStatic
            fun onMediaButtonClick(controller: SimilarTitleEpoxyController, title: Title, state: QueueMiniButton.QueueState) =
                controller.mediaButtonListener?.invoke(state, title)
        }
    }
}
