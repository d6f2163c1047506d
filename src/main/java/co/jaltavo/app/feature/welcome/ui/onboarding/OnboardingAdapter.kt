/*
 * Supplies four fixed onboarding slides to the pager. Each slide is a record of one drawable and
 * two string resource ids. Every page is inflated from the same scrollable text layout and filled
 * on bind by resolving the strings through the item view's context. The slide count is what the
 * indicator and the advance button read as the pager's item count.
 */
package co.jaltavo.app.feature.welcome.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.feature.welcome.R
import app.ui.binding3.ScrollableTextBinding

class OnboardingAdapter : RecyclerView.Adapter<OnboardingAdapter.SlideViewHolder>() {

    /**
     * List order is page order; adding or removing an entry changes the count that the indicator
     * and the advance button rely on.
     */
    private val slides: List<OnboardingSlide> = listOf(
        OnboardingSlide(R.drawable.bg_onboarding_why_not_give_up, R.string.welcome_onboarding_title_1, R.string.welcome_onboarding_message_1),
        OnboardingSlide(R.drawable.bg_onboarding_lightbulb_on, R.string.welcome_onboarding_title_2, R.string.welcome_onboarding_message_2),
        OnboardingSlide(R.drawable.bg_onboarding_push_it, R.string.welcome_onboarding_title_3, R.string.welcome_onboarding_message_3),
        OnboardingSlide(R.drawable.bg_onboarding_chat_bubbles, R.string.welcome_onboarding_title_4, R.string.welcome_onboarding_message_4),
    )

    class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Bound once per holder, so rebinding a recycled page reuses these view lookups.
        val binding: ScrollableTextBinding = ScrollableTextBinding.bind(itemView)
    }

    override fun getItemCount(): Int = slides.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        // Passing false leaves attaching to the RecyclerView, which needs an unattached item view.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.scrollable_text, parent, false)
        return SlideViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val context = holder.itemView.context
        // position stays within 0 until slides.size because getItemCount reports exactly that
        // size.
        val slide = slides[position]

        holder.binding.run {
            iconImage.setImageResource(slide.imageResId)
            titleText.text = context.getString(slide.titleResId)
            bodyText.text = context.getString(slide.bodyResId)
        }
    }

    data class OnboardingSlide(
        @DrawableRes val imageResId: Int,
        @StringRes val titleResId: Int,
        @StringRes val bodyResId: Int,
    )

}
