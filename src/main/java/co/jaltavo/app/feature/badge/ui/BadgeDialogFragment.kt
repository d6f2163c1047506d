/*
 * Reads its three arguments lazily through BadgeDialogArgsProvider by index, so they are only read
 * once the fragment has its arguments. The badge view model is taken from the host activity, so it
 * outlives the dialog and is shared within that activity. setResult logs an end event that carries
 * the badge's id.
 */
package co.jaltavo.app.feature.badge.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import co.jaltavo.app.feature.badge.R
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockAnimationDialog
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Shows one badge: its image, name and description. A newly unlocked badge opens with the unlock
 * animation; on the viewer's own badge the button marks it seen (toggleBadge) before closing.
 */
class BadgeDialogFragment : DialogFragment(R.layout.dialog_badge) {

    /**
     * Each cast throws ClassCastException if the provider's value has another type.
     */
    val badge: Badge by lazy { BadgeDialogArgsProvider(this, 0)() as Badge }
    internal val shouldToggle: Lazy<Boolean> = lazy { BadgeDialogArgsProvider(this, 1)() as Boolean }
    /**
     * Reads the same lazy value as shouldToggle, so the value is computed once and both names
     * agree.
     */
    private val isMe: Boolean by shouldToggle
    private val isNewUnlocked: Boolean by lazy { BadgeDialogArgsProvider(this, 2)() as Boolean }
    internal val viewModelLazy: Lazy<BadgeUnlockedViewModel> = activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.badge_dialog_image).loadUrlImage(badge.imageUrl)
        view.findViewById<TextView>(R.id.badge_dialog_name).text = badge.name
        view.findViewById<TextView>(R.id.badge_dialog_description).text = badge.description
        view.findViewById<Button>(R.id.badge_dialog_button).setOnClickListener {
            // Only the viewer's own badge is toggled; any other badge just closes the dialog.
            if (isMe) viewModelLazy.value.toggleBadge(badge)
            dismiss()
        }
        // A null saved state limits the animation to the first creation, so recreation such as
        // rotation does not replay it.
        if (isNewUnlocked && savedInstanceState == null) BadgeUnlockAnimationDialog(requireContext()).show()
    }

    /** Logs how the dialog ended for its badge. */
    fun setResult(result: EventResult) {
        val builder = ReportingEventBuilder(AnalyticsNamespace.BADGE_DIALOG, AnalyticsEvent.END)
        builder.result = result
        builder.contentId = badge.id
        AnalyticsTracker.logEvent(builder.build())
    }

    companion object {
        fun newInstance(badge: Badge, isMe: Boolean, isNewUnlocked: Boolean) = BadgeDialogFragment().apply {
            // Kept in the arguments, so a recreated fragment reads the same values.
            arguments = bundleOf("badge" to badge, "isMe" to isMe, "isNewUnlocked" to isNewUnlocked)
        }
    }
}
