/*
 * An Epoxy model for the promotion banner. promotionContent must be set through its builder method
 * before the model is added. bind copies the content and the click listener onto the view.
 * handlePostBind then fills the image, the texts and a gradient on the title from the view's
 * content, so the texts come from what bind just stored. Equality and hashing look at the content
 * and only at whether a listener exists, and the diff bind in bind(view, previousModel) follows
 * the same rule. unbind removes the listener from the view.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import com.airbnb.epoxy.OnModelClickListener
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.ViewGroup
import co.jaltavo.app.core.model.remoteconfig.Content
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.core.ui.extensions.themeAttributeData
import co.jaltavo.app.feature.main.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import java.util.BitSet

/**
 * Model for the title preview promotion banner
 */
open class TitlePreviewPromotionBannerViewModel :
    EpoxyModel<TitlePreviewPromotionBannerView>(), GeneratedModel<TitlePreviewPromotionBannerView> {

    /**
     * The field stays null until the builder method sets it; assigning it directly does not set
     * the assigned bit or run the mutation check.
     */
    var promotionContent: Content? = null

    // Bit 0 marks that promotionContent was assigned
    val assignedAttributes = BitSet(2)

    /**
     * Holds a wrapped model click listener; only whether it is null affects equality.
     */
    var onBannerClickListener: WrappedEpoxyModelClickListener<*, *>? = null

    override fun handlePostBind(view: TitlePreviewPromotionBannerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)

        view.binding.apply {
            // The same drawable resource is loaded on every bind, whatever the content holds.
            this.image.loadResourceImage(
                R.drawable.feed_promo_grid,
            )

            // A null text leaves the title's earlier text in place, which on a recycled view can
            // be a previous banner's title; the subtext and button text behave the same way.
            view.promotionContent.text?.let { text ->
                title.text = text
            }

            view.promotionContent.subtext?.let { subtext ->
                subtitle.text = subtext
            }

            view.promotionContent.buttonText?.let { buttonText ->
                actionButton.text = buttonText
            }

            val gradientStartColor = view.context.themeAttributeData(
                R.attr.queue_cool_and_smooth_start,
            )
            val gradientEndColor = view.context.themeAttributeData(
                R.attr.queue_cool_and_smooth_end,
            )

            // The width of the current title text sets where the gradient ends. For a title 200px
            // wide, the colors run from x=0 to x=200, and the CLAMP mode repeats the end colors
            // outside that range.
            val titleTextWidth = title.paint.measureText(
                title.text.toString(),
            )

            title.paint.shader = LinearGradient(
                0f,
                0f,
                titleTextWidth,
                0f,
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.CLAMP,
            )
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: TitlePreviewPromotionBannerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // The check runs after the model has been added to the controller; it throws when the
        // builder method for promotionContent was never called.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for promotionContent")
        }
    }

    override fun bind(view: TitlePreviewPromotionBannerView) {
        // The non-null assertion relies on the content having been set through the builder, which
        // the check in addTo enforces.
        view.promotionContent = promotionContent!!
        view.setOnBannerClickListener(onBannerClickListener)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TitlePreviewPromotionBannerViewModel || !super.equals(other)) return false
        // Two models with different non-null listeners compare as equal, so a new listener alone
        // does not make Epoxy rebind.
        return promotionContent == other.promotionContent &&
            (onBannerClickListener == null) == (other.onBannerClickListener == null)
    }

    override fun bind(view: TitlePreviewPromotionBannerView, previousModel: EpoxyModel<*>) {
        if (previousModel !is TitlePreviewPromotionBannerViewModel) {
            view.promotionContent = promotionContent!!
            view.setOnBannerClickListener(onBannerClickListener)
            return
        }
        if (promotionContent != previousModel.promotionContent) {
            view.promotionContent = promotionContent!!
        }
        // The listener is set again only when it goes from null to present or back; a replacement
        // non-null listener is not applied here.
        if ((onBannerClickListener == null) != (previousModel.onBannerClickListener == null)) {
            view.setOnBannerClickListener(onBannerClickListener)
        }
    }

    override fun buildView(parent: ViewGroup): TitlePreviewPromotionBannerView {
        return TitlePreviewPromotionBannerView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun hashCode(): Int {
        val result = super.hashCode() * 28629151 + (promotionContent?.hashCode() ?: 0)
        // The listener adds 1 when present and 0 when absent, which matches how equals treats it.
        return result * 31 + (if (onBannerClickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return spanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: TitlePreviewPromotionBannerView) {
    }

    override fun onVisibilityStateChanged(state: Int, view: TitlePreviewPromotionBannerView) {
    }

    override fun unbind(view: TitlePreviewPromotionBannerView) {
        // Clearing the listener stops a recycled view from keeping this model's click handler.
        view.setOnBannerClickListener(null)
    }

    override fun toString(): String {
        return "TitlePreviewPromotionBannerViewModel_{promotionContent_Content=" + promotionContent +
            ", onBannerClickListener_OnClickListener=" + onBannerClickListener + "}" + super.toString()
    }

    fun promotionContent(promotionContent: Content): TitlePreviewPromotionBannerViewModel {
        assignedAttributes.set(0)
        // onMutation lets Epoxy check that the model may still change before the field is written.
        onMutation()
        this.promotionContent = promotionContent
        return this
    }

    fun onBannerClickListener(listener: OnModelClickListener<TitlePreviewPromotionBannerViewModel, TitlePreviewPromotionBannerView>?): TitlePreviewPromotionBannerViewModel {
        onMutation()
        // A null argument clears the listener; any other listener is wrapped so Epoxy can give it
        // the model and view.
        this.onBannerClickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
        return this
    }
}
