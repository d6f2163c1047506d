/*
 * An abstract base for title cards: a rounded CardView with a press foreground that inflates the
 * subclass's layout into the shared TitleCardBinding container. Events from the card and from its
 * optional streaming-provider row are built by createReportingEvent. That method attaches the
 * current title, the adapter position and count, the page and the tab, so those fields must be set
 * before any event fires. The companion adds a feed card's title to the queue through the
 * repository of the injected ReactionUpdater.
 */
package co.jaltavo.app.core.ui.titles

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import co.jaltavo.app.R
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsPage
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.extensions.parentAdapterItemCount
import co.jaltavo.app.core.ui.extensions.parentAdapterPosition
import co.jaltavo.app.core.ui.streamingproviders.StreamingEventFactory
import co.jaltavo.app.core.ui.streamingproviders.StreamingProvidersView
import co.jaltavo.app.feature.main.ui.feed.FeedTitleCardView
import app.ui.binding2.TitleCardBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import usecase.ReactionUpdater

abstract class TitleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle), KoinComponent {

    /**
     * Read in init, which runs before the subclass's own property initializers, so the override
     * must return a value that is available by then, such as a constant from a getter.
     */
    @get:LayoutRes
    abstract val inflatedLayoutId: Int

    val binding = TitleCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolved through Koin on first access, not when the card is constructed.
     */
    private val createReactionUseCase: ReactionUpdater by inject()

    lateinit var title: Title
    lateinit var analyticsPage: AnalyticsPage
    lateinit var analyticsTab: AnalyticsTab

    val eventReporter = CardEventReporter()
    var timestamp = 0L

    init {
        // The corner radius comes from a dimension resource, rounded to whole pixels.
        radius = resources.getDimensionPixelSize(R.dimen.default_corner).toFloat()
        val typed = TypedValue().apply {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
        }
        // Resolving the theme's selectableItemBackground gives the card the platform's press
        // feedback as its foreground.
        foreground = ContextCompat.getDrawable(context, typed.resourceId)
        // Initializers and init blocks run in declaration order, so this inflation into
        // binding.layout happens before the findViewById that sets streamingProviders below.
        inflate(context, inflatedLayoutId, binding.layout)
    }

    // Not every inflated card layout contains the providers view.
    val streamingProviders: StreamingProvidersView? = findViewById(R.id.providers)

    fun setOnMenuClick(listener: View.OnClickListener?) {
        // A null listener hides the menu button and clears its click handler.
        binding.secondButton.isVisible = listener != null
        binding.secondButton.setOnClickListener(listener)
    }

    /**
     * Open so that subclasses can change the event; CardEventReporter delegates here, so an
     * override also applies to events from the streaming-provider row.
     */
    open fun createReportingEvent(analyticsEvent: AnalyticsEvent): ReportingEventBuilder {
        return ReportingEventBuilder(AnalyticsNamespace.CARD, analyticsEvent)
            .apply { setTitle(
                title,
                parentAdapterPosition,
                parentAdapterItemCount,
                analyticsPage,
                analyticsTab
            ) }
    }

    inner class CardEventReporter : StreamingEventFactory {
        override fun createEvent(analyticsEvent: AnalyticsEvent): ReportingEventBuilder {
            return createReportingEvent(analyticsEvent)
        }

    }

    companion object {

        /**
         * Builds a QUEUE event from the card's own reporting data, then passes it to the reaction
         * repository with the title's id, its current reaction and Reaction.QUEUE as the new one;
         * the cast reaches the private use case declared in this class.
         */
        fun addToQueue(v: FeedTitleCardView) {
            val event = v.createReportingEvent(AnalyticsEvent.QUEUE)
            (v as TitleCardView).createReactionUseCase.repository.createReaction(v.title.id, v.title.reaction, Reaction.QUEUE, v.getUserId(), null, false, event)
        }
    }
}
