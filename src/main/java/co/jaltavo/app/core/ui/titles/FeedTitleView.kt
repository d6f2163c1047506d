/*
 * Renders one feed title in either a compact or a large layout and builds the analytics events
 * that its streaming-provider row sends. setTitle stores the title and looks up the streamer and
 * tooltip entries among the title's promotion contents. It then shows one of the two layouts and,
 * inside it, either a promotion tooltip or the list of streaming providers. The inner
 * FeedEventReporter is handed to the provider views. When they report, it reads the view's current
 * title, its adapter position and count, and analyticsTab, so the title and the tab must be set
 * before any event fires.
 */
package co.jaltavo.app.core.ui.titles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import co.jaltavo.app.R
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsPage
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.remoteconfig.PromotionContentId
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.extensions.parentAdapterItemCount
import co.jaltavo.app.core.ui.extensions.parentAdapterPosition
import co.jaltavo.app.core.ui.poster.PosterImage
import co.jaltavo.app.core.ui.streamingproviders.StreamingEventFactory
import app.ui.binding2.FeedTitleBinding
import app.format.TitleFormatter

class FeedTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Chooses the layout that setTitle uses; both variants carry only the title, so the subclass
     * alone decides between compact and large.
     */
    sealed class FeedViewData(open val feedTitle: Title) {
        data class Large(override val feedTitle: Title) : FeedViewData(feedTitle)
        data class Compact(override val feedTitle: Title) : FeedViewData(feedTitle)
    }

    /**
     * Inflating with this as parent attaches both layouts to this FrameLayout at once; setTitle
     * then toggles which one is visible.
     */
    private val binding = FeedTitleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned by setTitle; reading it before then, including from an event built by the reporter,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var feedTitle: Title
    /**
     * Assigned by the owner of the view, not by this class; FeedEventReporter reads it on every
     * event, so it must be set before the provider row can report.
     */
    lateinit var analyticsTab: AnalyticsTab

    /**
     * One reporter per view, reused across rebinds; as an inner class it reads whatever feedTitle
     * holds at the moment an event is built.
     */
    private val eventReporter = FeedEventReporter()

    fun setTitle(feedViewData: FeedViewData) {
        feedTitle = feedViewData.feedTitle
        // find returns the first content whose id matches, or null when there is no promotion, no
        // contents or no match; a null streamer sends both layouts down the provider-list path.
        val promotionStreamer = feedTitle.promotion?.contents?.find { it.id == PromotionContentId.STREAMER.id }
        val tooltipContent = feedTitle.promotion?.contents?.find { it.id == PromotionContentId.TOOLTIP.id }
        // Either may be null; they reach the tooltip only when the tooltip entry itself is
        // enabled.
        val promoText = tooltipContent?.text
        val promoHighlight = tooltipContent?.highlightedText

        when (feedViewData) {
            is FeedViewData.Compact -> {
                with(binding) {
                    compactView.isVisible = true
                    largeView.isGone = true
                    yearText.text = feedTitle.title
                    titleText.text = TitleFormatter.summaryLine(feedTitle, resources)
                    // Hide the streaming providers for this title if promotion with a streamer is present.
                    if (promotionStreamer != null && promotionStreamer.enabled) {
                        streamingProviders.isGone = true
                        promotionTooltip.isVisible = true
                        // The glass drawable is applied to the tooltip content root on each bind.
                        // Example: an enabled streamer with a disabled tooltip entry still shows
                        // the tooltip with this background and the streamer's click action, but
                        // setPromotionText is not called.
                        promotionTooltip.binding.tooltipContent.root.background = ContextCompat.getDrawable(promotionTooltip.context, R.drawable.drawable_glass)
                        // Set promotion text if enabled
                        if (tooltipContent != null && tooltipContent.enabled) {
                            promotionTooltip.setPromotionText(promoText, promoHighlight)
                        }
                        // Set up click listeners
                        promotionTooltip.setupPromotionProviderClick(promotionStreamer.actionUrl)
                    } else {
                        // Without an enabled streamer the provider list is shown and the tooltip
                        // hidden, so a rebound view does not keep the tooltip from an earlier
                        // title.
                        streamingProviders.isVisible = true
                        promotionTooltip.isVisible = false
                        streamingProviders.setGlassBackground(true)
                        streamingProviders.setStreamProviders(feedTitle.streamingProviders)
                    }
                    // In the compact layout the reporter is attached on both paths, including when
                    // the provider row is hidden.
                    streamingProviders.setEventReporter(eventReporter)
                    posterPrimary.posterViewData = PosterImage.FypCustomCompactPosterImage(feedTitle.posterImage?.imageUrl)
                    // The tag view is visible only for a non-null tag, and the value is also
                    // stored as that view's tag object.
                    tag.isVisible = feedTitle.tag != null
                    tag.tag = feedTitle.tag
                }
            }

            is FeedViewData.Large -> {
                with(binding) {
                    compactView.isGone = true
                    largeView.isVisible = true
                    ratingText.text = feedTitle.title
                    subtitleText.text = TitleFormatter.summaryLine(feedTitle, resources)
                    // Hide the streaming providers for this title if promotion with a streamer is present.
                    if (promotionStreamer != null && promotionStreamer.enabled) {
                        streamingProvidersLarge.isGone = true
                        promotionTooltipLarge.isVisible = true
                        promotionTooltipLarge.binding.tooltipContent.root.background = ContextCompat.getDrawable(promotionTooltipLarge.context, R.drawable.drawable_glass)
                        // Set promotion text if enabled
                        if (tooltipContent != null && tooltipContent.enabled) {
                            promotionTooltipLarge.setPromotionText(promoText, promoHighlight)
                        }
                        // Set up click listeners
                        promotionTooltipLarge.setupPromotionProviderClick(promotionStreamer.actionUrl)
                    } else {
                        streamingProvidersLarge.isVisible = true
                        promotionTooltipLarge.isVisible = false
                        streamingProvidersLarge.setGlassBackground(true)
                        streamingProvidersLarge.setStreamProviders(feedTitle.streamingProviders)
                        // In the large layout the reporter is attached only on this path, where
                        // the provider row is shown.
                        streamingProvidersLarge.setEventReporter(eventReporter)
                    }
                    // The large layout fills the secondary poster; the compact one fills the
                    // primary poster, so each layout keeps its own poster view.
                    posterSecondary.posterViewData = (
                        PosterImage.FypCustomLargePosterImage(feedTitle.posterImage?.imageUrl)
                    )
                }
            }
        }
    }

    inner class FeedEventReporter : StreamingEventFactory {
        /**
         * A builder is created for each event: position and count come from the adapter holding
         * this view at that moment, page is always FEED, and the title and tab are read from the
         * view's current fields.
         */
        override fun createEvent(analyticsEvent: AnalyticsEvent): ReportingEventBuilder = ReportingEventBuilder(AnalyticsNamespace.FEED, analyticsEvent)
            .apply { setTitle(
                feedTitle,
                position = parentAdapterPosition,
                count = parentAdapterItemCount,
                page = AnalyticsPage.FEED,
                tab = analyticsTab
            ) }
    }
}
