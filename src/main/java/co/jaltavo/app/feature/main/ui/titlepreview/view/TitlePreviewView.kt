package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.remoteconfig.PromotionContentId
import co.jaltavo.app.core.model.titles.ContentRating
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.buttons.QueueRatingButton
import co.jaltavo.app.core.ui.extensions.getDimensionPixelSize
import co.jaltavo.app.core.ui.extensions.themeAttributeData
import co.jaltavo.app.core.ui.streamingproviders.StreamingEventFactory
import co.jaltavo.app.core.ui.titles.ImageAnalyticsTarget
import co.jaltavo.app.feature.main.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.format.TitleFormatter
import app.postitem.ActionCallback
import app.ui.binding2.TitlePreviewActionsBinding
import app.ui.binding.TextBinding

class TitlePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Created once per view; its events read title and hasComments when each event is built.
     */
    val reporter = AnalyticsReporter()

    val binding: TitlePreviewActionsBinding = TitlePreviewActionsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Must be assigned before bind(), getAllTags() or any analytics event, or access throws.
     */
    lateinit var title: Title

    var hasComments: Boolean = false

    /**
     * Order is release date, type label, then genres; null parts are skipped, so the list may be
     * empty.
     */
    private fun getAllTags(): MutableList<String> {
        val tags = mutableListOf<String>()

        TitleFormatter.formatReleaseDate(title)?.let(tags::add)

        TitleFormatter.typeLabel(title, resources)?.let {
            tags.add(it)
        }

        // Add each genre after
        title.genres?.forEach {
            tags.add(it)
        }

        return tags
    }

    /**
     * Reads title throughout; calling it again re-applies everything and rebuilds the tags.
     */
    fun bind() {
        setPadding(
            resources.getDimensionPixelSize(R.dimen.queue_spacing_42),
            resources.getDimensionPixelSize(R.dimen.queue_spacing_32),
            resources.getDimensionPixelSize(R.dimen.queue_spacing_42),
            resources.getDimensionPixelSize(R.dimen.queue_spacing_20),
        )

        // Apply the poster url
        title.posterImage?.imageUrl?.let { imageUrl ->
            // ActionCallback 20 builds the poster's IMAGE_LOAD event for this view.
            @Suppress("UNCHECKED_CAST")
            val imageTarget = ImageAnalyticsTarget(binding.poster, ActionCallback(this, 20) as (AnalyticsEvent) -> ReportingEventBuilder)

            Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.queue_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop())
                .into(imageTarget)
        } ?: run {
            // With no poster URL the placeholder is shown instead.
            binding.poster.setImageResource(R.drawable.queue_placeholder)
        }

        binding.titleText.text = title.title
        setMetacriticRating(binding)
        setTvContentRating(binding)

        // Takes the first matching content; no promotion or no contents gives null.
        val streamerContent = title.promotion?.contents?.find {
            it.id == PromotionContentId.STREAMER.id
        }

        val toolTipContent = title.promotion?.contents?.find {
            it.id == PromotionContentId.TOOLTIP.id
        }

        val tooltipText = toolTipContent?.text
        val tooltipHighlighted = toolTipContent?.highlightedText

        // Apply the visibilities of the streaming providers and the promotion tooltip.
        with(binding) {
            // An enabled streamer promotion replaces the provider list. Tooltip text is only set
            // when the tooltip is enabled too; otherwise the container keeps whatever text it had.
            if (streamerContent != null && streamerContent.enabled) {
                this.streamingProviders.visibility = GONE
                this.promotionTooltip.visibility = VISIBLE

                if (toolTipContent != null && toolTipContent.enabled) {
                    promotionTooltip.setPromotionText(tooltipText, tooltipHighlighted)
                }
            } else {
                this.streamingProviders.visibility = VISIBLE
                this.promotionTooltip.visibility = GONE

                // Bind the data with the analytics reporter
                streamingProviders.setEventReporter(reporter)
                streamingProviders.setStreamProviders(title.streamingProviders)
            }
        }

        setTags(binding)

        val reaction = title.reaction
        // Any promotion counts, even one with no contents.
        val isPromoted = title.promotion != null

        binding.mediaButton.setReaction(reaction, isPromoted)

        // The media button should be enabled when the
        // title is in any state as long as it is not watched.
        with(binding.mediaButton) {
            // Read after setReaction, so it reflects the state that call set.
            isEnabled = queueState != QueueMediaButton.QueueState.WATCHED
        }

        // Any other reaction, including null, shows as unrated.
        val ratingState = when (reaction) {
            Reaction.LOVE -> QueueRatingButton.RatingState.LOVE
            Reaction.LIKE -> QueueRatingButton.RatingState.LIKE
            Reaction.MEH -> QueueRatingButton.RatingState.MEH
            Reaction.DISLIKE -> QueueRatingButton.RatingState.DISLIKE
            else -> QueueRatingButton.RatingState.UNRATED
        }

        // Assign the rating state for the title
        with(binding.ratingButton) {
            setRatingState(ratingState)
        }

        requestLayout()
    }

    private fun setMetacriticRating(binding: TitlePreviewActionsBinding) {
        binding.rating.setRating(title.rating)

        // A rating of zero or below hides both the rating and the icon.
        binding.rating.isVisible = title.rating > 0

        // The metacritic icon is shown together with the rating
        binding.posterImage.isVisible = binding.rating.isVisible
    }

    private fun setTvContentRating(binding: TitlePreviewActionsBinding) {
        val contentRating = title.contentRating
        val imageResource = when (contentRating) {
            // Unknown leaves logoImage showing whatever image it already had.
            ContentRating.UNKNOWN -> null
            ContentRating.NO_RATING -> R.drawable.queue_no_rating_image
            ContentRating.G -> R.drawable.queue_rating_g_image
            ContentRating.NC_17 -> R.drawable.queue_rating_nc17_image
            ContentRating.PG -> R.drawable.queue_rating_pg_image
            ContentRating.PG_13 -> R.drawable.queue_rating_pg13_image
            ContentRating.R -> R.drawable.queue_rating_r_image
            ContentRating.TV_Y -> R.drawable.queue_rating_tv_y_image
            ContentRating.TV_Y7 -> R.drawable.queue_rating_tv_y7_image
            ContentRating.TV_G -> R.drawable.queue_rating_tv_g_image
            ContentRating.TV_PG -> R.drawable.queue_rating_tv_pg_image
            ContentRating.TV_14 -> R.drawable.queue_rating_tv_14_image
            ContentRating.TV_MA -> R.drawable.queue_rating_tv_ma_image
        }

        imageResource?.let {
            binding.logoImage.setImageResource(it)
        }
    }

    /**
     * Lays out tags on up to three lines. Each tag except the last is followed by a delimiter.
     * Once on the third line, a "+N" item replaces the tags that don't fit.
     */
    private fun setTags(binding: TitlePreviewActionsBinding) {
        val flow = binding.flow
        // Ids are read from referencedIds here, so old views must be removed before the list is
        // cleared.
        flow.referencedIds.forEach { id -> removeView(findViewById(id)) }

        // Once we have cleared all of the views,
        // inflate our layouts and add them to the flow
        flow.referencedIds = intArrayOf()

        flow.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST)
        )

        // Fetch the padding between both views and subtract that from the measured width
        val padding = getDimensionPixelSize(R.dimen.queue_spacing_8)
        val measuredWidth = flow.measuredWidth - padding

        // With no usable width, no tags are added and the flow stays empty.
        if (measuredWidth <= 0) return

        val measuredDelimiter = context.getString(R.string.queue_flow_delimiter)
        val measuredTags = getAllTags()

        // First create the views for the tag item and delimiter
        // which will create them and measure them out of the view
        // so we can use the width for calculations
        var currentLineCount = 1
        // DEFAULT_FLAGS is 0, so each line starts at zero width.
        var currentLineWidth = DEFAULT_FLAGS

        measuredTags.forEachIndexed { index, tag ->
            val createdTagView = createTagView(tag)
            val createdDelimiterView = when (index < measuredTags.size - 1) {
                true -> createTagView(measuredDelimiter)
                else -> null
            }

            when (currentLineCount < 3) {
                true -> {
                    // A tag that overflows starts a new line, and that line begins with the tag
                    // and its delimiter.
                    when (measuredWidth < currentLineWidth + measureViewWidth(createdTagView)) {
                        // If the current line is going to go over the bounds
                        // increase the line count and start the new line with this item
                        true -> {
                            currentLineCount++
                            currentLineWidth = measureViewWidth(createdTagView) +
                                measureViewWidth(createdDelimiterView)
                        }

                        else -> when (
                            measuredWidth < currentLineWidth + measureViewWidth(createdTagView) +
                                measureViewWidth(createdDelimiterView)
                        ) {
                            // The delimiter goes over the bounds, so the next item starts a new line
                            true -> {
                                // The tag fits but its delimiter doesn't; both are still added,
                                // and the next line starts from zero.
                                currentLineCount++
                                currentLineWidth = DEFAULT_FLAGS
                            }

                            // We have determined that the item will fit on the current line
                            else -> {
                                currentLineWidth += measureViewWidth(createdTagView)
                                currentLineWidth += measureViewWidth(createdDelimiterView)
                            }
                        }
                    }
                }

                else -> {
                    // Fetch the remaining items view
                    val remainingItems = tag.let {
                        // For 8 tags at index 5 this gives "+3".
                        val remainingCount = measuredTags.size - index
                        "+$remainingCount"
                    }

                    val createdRemainingTagView = createTagView(remainingItems)

                    // If the remaining count item no longer fits after this item,
                    // append the remaining count item to the flow instead and stop
                    val adjustedWidth = currentLineWidth + measureViewWidth(createdTagView) +
                        measureViewWidth(createdDelimiterView) +
                        measureViewWidth(createdRemainingTagView)
                    // When the tag, delimiter and "+N" reach the width, only "+N" is added; the
                    // current and later tags are dropped.
                    if (measuredWidth <= adjustedWidth) {
                        createdRemainingTagView.apply {
                            // Gives "+N" the theme's colorSurface6 so it differs from ordinary
                            // tags.
                            val textColor = this@TitlePreviewView.context.themeAttributeData(
                                R.attr.colorSurface6
                            )
                            setTextColor(textColor)
                        }

                        // Add the remaining tag view and break
                        addTagView(flow, createdRemainingTagView)
                        return
                    }

                    // We have determined that the item will fit on the current line
                    currentLineWidth += measureViewWidth(createdTagView)
                    // The "+N" view built above is discarded; it was only measured to reserve
                    // room.
                    currentLineWidth += measureViewWidth(createdDelimiterView)
                }
            }

            // Add our remaining items to our tag view and then delimiter view afterwards
            addTagView(flow, createdTagView)
            // The last tag has no delimiter.
            createdDelimiterView?.let {
                addTagView(flow, it)
            }
        }
    }

    /**
     * The view must be a child of this layout before the flow references it. Tags appear in the
     * order they are added.
     */
    fun addTagView(flow: Flow, view: TextView) {
        addView(view)
        val flowViews = flow.referencedIds

        // A new array is assigned, because the flow applies ids through this setter.
        flow.referencedIds = flowViews.toMutableList()
            .apply { add(view.id) }
            .toIntArray()
    }

    fun createTagView(text: String): TextView {
        // Inflated without a parent; addView supplies the layout params.
        val textBinding = TextBinding.inflate(LayoutInflater.from(context))
        textBinding.title.apply {
            this.text = text
            // A fresh id on each call keeps every flow reference unique.
            this.id = generateViewId()
        }
        return textBinding.title
    }

    fun setOnTagsClickListener(listener: OnClickListener?) {
        binding.flow.setOnClickListener(listener)
    }

    fun setOnPromotionClickListener(listener: OnClickListener?) {
        binding.promotionTooltip.let {
            // Only the tooltip inside the promotion container takes the tap, not the whole
            // container.
            it.binding.tooltipContent.root.setOnClickListener(listener)
        }
    }

    fun setOnShareClickListener(listener: OnClickListener?) {
        binding.imageButton.setOnClickListener(listener)
    }

    fun setOnQueueMediaListener(listener: ((QueueMediaButton.QueueState) -> Unit)?) {
        binding.mediaButton.setOnQueueStateChangeListener(listener)
    }

    fun setReactionClickAction(listener: ((QueueRatingButton.RatingState) -> Unit)?) {
        binding.ratingButton.setRatingStateListener(listener)
    }

    fun setPosterImageClickListener(listener: OnClickListener?) {
        binding.poster.setOnClickListener(listener)
    }

    /**
     * Tags each streaming event with the current title and hasComments.
     */
    inner class AnalyticsReporter : StreamingEventFactory {
        override fun createEvent(analyticsEvent: AnalyticsEvent): ReportingEventBuilder =
            ReportingEventBuilder(AnalyticsNamespace.TITLE, analyticsEvent).apply {
                setTitleCard(title, this@TitlePreviewView.hasComments)
            }
    }

    companion object {
        /**
         * Used both as a zero width and as a measure spec: 0 is UNSPECIFIED with size 0.
         */
        const val DEFAULT_FLAGS = 0x00000000

        /**
         * Measures out the desired [TextView] to determine its width
         * as well as the padding spaces between views for [addTagView].
         */
        fun measureViewWidth(view: TextView?): Int {
            return view?.let {
                // An UNSPECIFIED spec measures the text at its natural, unwrapped width.
                it.measure(DEFAULT_FLAGS, DEFAULT_FLAGS)
                // Adds spacing_17 as the gap after the view. A 100px text gives 100 plus that gap;
                // a null view gives 0, so a missing delimiter adds nothing.
                view.measuredWidth + it.getDimensionPixelSize(R.dimen.queue_spacing_17)
            } ?: DEFAULT_FLAGS
        }
    }
}
