/*
 * Shows an empty-state message in one of two inflated button groups, chosen by the subtype of
 * EmptyStateViewData that is assigned. Assigning data runs setView, which fills the chosen group's
 * icon, texts and buttons, hides each element whose value is null, and hides the other group. It
 * can then load a banner ad. Click listeners go to both groups, and the player goes to the banner,
 * so callers can set them before or after the data.
 */
package co.jaltavo.app.core.ui.emptystateview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.media3.exoplayer.ExoPlayer
import app.ui.binding2.BannerAdSectionBinding
import co.jaltavo.app.core.model.kevelad.Placement
import org.koin.core.component.KoinComponent

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Passing this as the parent attaches the inflated layout to the view at construction.
     */
    private val binding = BannerAdSectionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigning null stores it but leaves the views as they were.
     */
    var emptyStateViewData: EmptyStateViewData? = null
        set(value) {
            field = value
            value?.let { setView(it) }
        }

    /**
     * The when is exhaustive over the two subtypes, so a new subtype must add a branch here.
     */
    private fun setView(data: EmptyStateViewData) {
        when (data) {
            is EmptyStateViewData.Default -> showDefaultView(data)
            is EmptyStateViewData.Small -> showSmallView(data)
        }
        // The ad reloads on every assignment that asks for it, and it is never hidden when a later
        // assignment does not ask for it.
        if (data.shouldShowBannerAd()) binding.bannerAd.loadAd(Placement.SEARCH_PAGE)
    }

    private fun showDefaultView(data: EmptyStateViewData.Default) {
        val primaryButtons = binding.primaryInclude

        primaryButtons.root.isVisible = true

        val icon = data.icon
        primaryButtons.image.apply {
            // With a null icon, the old image resource stays set but the view is hidden.
            icon?.let { setImageResource(it) }
            isVisible = icon != null
        }

        // The title is written to subtitleText and the body to titleText, so the view ids do not
        // match the data they show.
        primaryButtons.subtitleText.setText(data.title)
        primaryButtons.titleText.apply {
            val body = data.body
            isVisible = body != null
            body?.let(::setText)
        }

        primaryButtons.firstButton.apply {
            data.primaryButtonText?.let { setText(it) }
            // The primary button stretches to share the row when a secondary button is shown
            updateLayoutParams<ViewGroup.LayoutParams> {
                width =
                    if (data.secondaryButtonText == null) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }
            isVisible = data.primaryButtonText != null
        }

        primaryButtons.secondButton.apply {
            val text = data.secondaryButtonText
            isVisible = text != null
            text?.let(::setText)
        }

        // Hiding the other group keeps only one group on screen after switching from Small to
        // Default.
        binding.secondaryInclude.root.isGone = true
    }

    private fun showSmallView(data: EmptyStateViewData.Small) {
        val secondaryButtons = binding.secondaryInclude

        secondaryButtons.root.isVisible = true

        val icon = data.icon
        secondaryButtons.image.apply {
            icon?.let { setImageResource(it) }
            isVisible = icon != null
        }

        secondaryButtons.subtitleText.setText(data.title)
        secondaryButtons.titleText.apply {
            val body = data.body
            isVisible = body != null
            body?.let(::setText)
        }

        secondaryButtons.firstButton.apply {
            val text = data.primaryButtonText
            isVisible = text != null
            text?.let(::setText)
        }
        secondaryButtons.secondButton.apply {
            val text = data.secondaryButtonText
            text?.let(::setText)
            isVisible = data.secondaryButtonText != null
        }
        // This mirrors the Default path, so switching from Default to Small leaves only the small
        // group visible.
        binding.primaryInclude.root.isGone = true
    }

    /**
     * Both groups get the listener, so it still works after the shown variant changes. Passing
     * null clears it on both.
     */
    fun setOnButtonPrimaryListener(onClickListener: OnClickListener?) {
        binding.primaryInclude.firstButton.setOnClickListener(onClickListener)
        binding.secondaryInclude.firstButton.setOnClickListener(onClickListener)
    }

    fun setOnButtonSecondaryListener(onClickListener: OnClickListener?) {
        binding.primaryInclude.secondButton.setOnClickListener(onClickListener)
        binding.secondaryInclude.secondButton.setOnClickListener(onClickListener)
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun setPlayer(player: ExoPlayer?) {
        // A null player is ignored, so the banner keeps any player it already had.
        player?.let(binding.bannerAd::setPlayer)
    }
}
