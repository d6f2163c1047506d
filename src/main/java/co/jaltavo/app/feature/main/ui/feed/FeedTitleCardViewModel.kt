/*
 * Describes one feed card for an Epoxy list. Each of its four fields is set through a setter that
 * marks a bit in assignedAttributes, and addTo rejects the model unless all four bits are set.
 * bind copies the fields onto a FeedTitleCardView, and handlePostBind then reads them back from
 * the view to fill in the comment, images, texts, reactions, rating and click listeners. The
 * partial bind pushes only the fields that differ from the previously bound model. The visibility
 * callbacks log a view event when the card appears, and a view-end event with the time shown when
 * it disappears.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsPage
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.extensions.loadImage
import co.jaltavo.app.core.ui.titles.ImageAnalyticsTarget
import co.jaltavo.app.core.ui.titles.TitleCardActionListener
import co.jaltavo.app.core.ui.titles.TitleCardClickListener
import co.jaltavo.app.feature.main.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.format.TitleFormatter.summaryLine
import jp.wasabeef.glide.transformations.BlurTransformation as ImageTransformation
import java.util.BitSet

open class FeedTitleCardViewModel : EpoxyModel<FeedTitleCardView>(), GeneratedModel<FeedTitleCardView> {

    /**
     * These fields stay null until their setter runs. Both bind overloads unwrap them with !!,
     * which throws on any field that is still null.
     */
    @JvmField
    var feedItem: FeedItem? = null

    @JvmField
    var title: Title? = null

    @JvmField
    var analyticsPage: AnalyticsPage? = null

    @JvmField
    var analyticsTab: AnalyticsTab? = null

    // Bits: 0 feedItem, 1 title, 2 analyticsPage, 3 analyticsTab
    @JvmField
    val assignedAttributes = BitSet(4)

    /**
     * Runs after bind has copied the model onto the view, so it reads feedItem and title from the
     * view rather than from this model.
     */
    final override fun handlePostBind(view: FeedTitleCardView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        val feedItem = view.feedItem
        // The comment view gets the same item and title, and its three-dots menu is turned off.
        // bindData runs last, after all of its inputs are in place.
        view.commentView.apply {
            this.feedItem = feedItem
            title = view.title
            setOnCommentClick(CommentButtonClickListener(view, 0))
            commentViewEventReporter = view.commentEventReporter
            shouldShowThreeDotsMenu = false
            bindData()
        }

        // A menu listener is attached only if at least one of canReport, canDelete or canEdit is
        // true. An item with all three false gets a null listener.
        view.setOnMenuClick(if (view.feedItem.canReport || view.feedItem.canDelete || view.feedItem.canEdit) {
            CommentButtonClickListener(view, 1)
        } else {
            null
        })

        with(view.binding) {
            val coverUrl = view.title.posterImage?.imageUrl
            if (coverUrl != null) {
                // A failed load shows placeholder_error. ImageAnalyticsTarget receives a factory
                // that builds reporting events from this view.
                Glide.with(cover)
                    .load(coverUrl)
                    .error(R.drawable.placeholder_error)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ImageAnalyticsTarget(cover) { view.createReportingEvent(it) })
            } else {
                cover.setImageResource(R.drawable.placeholder_error)
            }

            val screenUrl = view.title.screenImage?.imageUrl
            if (screenUrl != null) {
                // The screen image is drawn through the blur transformation with radius 16 and
                // sampling 2.
                poster.loadImage(screenUrl, 0, ImageTransformation(16, 2))
            } else {
                // Clearing the image keeps a reused view from showing the previous card's picture.
                poster.setImageDrawable(null)
            }

            subtitle.text = view.title.title

            title.text = summaryLine(view.title, view.resources)

            reactions.apply {
                setReaction(view.title.reaction)
                reactionClickAction = { TitleCardActionListener(view, 0)(it) }
                setQueueClickListener(TitleCardClickListener(view, 0))
            }

            rating.apply {
                setRating(view.title.rating)
                // The rating is hidden when it is 0 or lower.
                isVisible = view.title.rating > 0
            }

            // streamingProviders is nullable, so this whole block is skipped when that view is
            // absent.
            view.streamingProviders?.apply {
                setEventReporter(view.eventReporter)
                setStreamProviders(view.title.streamingProviders)
            }
        }

        // The whole card and the play button get the same kind of listener, built with index 1.
        view.setOnClickListener(TitleCardClickListener(view, 1))
        view.binding.playButton.setOnClickListener(TitleCardClickListener(view, 1))
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, view: FeedTitleCardView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * The checks run in a fixed order: page, tab, feedItem, then title. The first field that is
     * missing throws. For example, a model with only feedItem and title set fails on
     * analyticsPage.
     */
    final override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(2)) {
            throw IllegalStateException("A value is required for analyticsPage")
        }
        if (!assignedAttributes.get(3)) {
            throw IllegalStateException("A value is required for analyticsTab")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for feedItem")
        }
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for title")
        }
    }

    /**
     * A full bind always pushes all four fields onto the view.
     */
    final override fun bind(view: FeedTitleCardView) {
        view.analyticsPage = analyticsPage!!
        view.analyticsTab = analyticsTab!!
        view.feedItem = feedItem!!
        view.title = title!!
    }

    /**
     * Compares exactly the fields that hashCode mixes in, so models that are equal also hash
     * alike.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedTitleCardViewModel) return false
        if (!super.equals(other)) return false
        if (feedItem != other.feedItem) return false
        if (title != other.title) return false
        if (analyticsPage != other.analyticsPage) return false
        if (analyticsTab != other.analyticsTab) return false
        return true
    }

    /**
     * When the previous model was of another type, everything is bound. Otherwise only the fields
     * that changed are bound; for example, if just the title differs, only view.title is assigned.
     */
    final override fun bind(view: FeedTitleCardView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is FeedTitleCardViewModel) {
            view.analyticsPage = analyticsPage!!
            view.analyticsTab = analyticsTab!!
            view.feedItem = feedItem!!
            view.title = title!!
            return
        }
        if (analyticsPage != previouslyBoundModel.analyticsPage) {
            view.analyticsPage = analyticsPage!!
        }
        if (analyticsTab != previouslyBoundModel.analyticsTab) {
            view.analyticsTab = analyticsTab!!
        }
        if (feedItem != previouslyBoundModel.feedItem) {
            view.feedItem = feedItem!!
        }
        if (title != previouslyBoundModel.title) {
            view.title = title!!
        }
    }

    /**
     * The view is built in code at full parent width and content height, which is why
     * getDefaultLayout below has no layout resource to return.
     */
    final override fun buildView(parent: ViewGroup): View = FeedTitleCardView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    final override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        // Each null field adds 0 before the running total is multiplied by 31.
        result = (result + (feedItem?.hashCode() ?: 0)) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = (result + (analyticsPage?.hashCode() ?: 0)) * 31
        return result + (analyticsTab?.hashCode() ?: 0)
    }

    final override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The card spans every column; for example, in a grid of 3 it takes all 3.
     */
    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    final override fun getViewType(): Int = 0

    final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: FeedTitleCardView) {
    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: FeedTitleCardView) {
        // 0: the view became visible, 1: the view became invisible
        when (visibilityState) {
            0 -> {
                // The start time is stored on the view so that the matching invisible event can
                // compute the duration.
                view.timestamp = System.currentTimeMillis()
                AnalyticsTracker.logEvent(view.createReportingEvent(AnalyticsEvent.VIEW).build())
            }
            1 -> {
                // A view-end event is logged only when a start was recorded. For example, visible
                // at 1000 ms and invisible at 3500 ms logs a durationMs of 2500. Resetting the
                // timestamp to 0 afterwards stops a second invisible event from logging again.
                if (view.timestamp > 0L) {
                    val elapsed = System.currentTimeMillis() - view.timestamp
                    val builder = view.createReportingEvent(AnalyticsEvent.VIEW_END)
                    builder.durationMs = elapsed.toInt()
                    AnalyticsTracker.logEvent(builder.build())
                }
                view.timestamp = 0L
            }
        }
    }

    final override fun unbind(view: FeedTitleCardView) {
    }

    final override fun toString(): String =
        "FeedTitleCardViewModel_{feedItem_FeedItem=" + feedItem + ", title_Title=" + title +
            ", analyticsPage_AnalyticsPage=" + analyticsPage + ", analyticsTab_AnalyticsTab=" + analyticsTab +
            "}" + super.toString()

    /**
     * Each setter marks its bit and calls onMutation before the field changes. The bit is what
     * addTo checks.
     */
    fun setFeedItem(feedItem: FeedItem) {
        assignedAttributes.set(0)
        onMutation()
        this.feedItem = feedItem
    }

    fun setTitle(title: Title) {
        assignedAttributes.set(1)
        onMutation()
        this.title = title
    }

    fun setAnalyticsPage(analyticsPage: AnalyticsPage) {
        assignedAttributes.set(2)
        onMutation()
        this.analyticsPage = analyticsPage
    }

    fun setAnalyticsTab(analyticsTab: AnalyticsTab) {
        assignedAttributes.set(3)
        onMutation()
        this.analyticsTab = analyticsTab
    }

    fun assignId(id: Long) {
        // Delegates directly to the base model's id.
        super.id(id)
    }
}
