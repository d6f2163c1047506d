/*
 * Shows a full-screen, non-cancelable dialog that plays the badge unlock Lottie animation once,
 * vibrating when it starts and dismissing itself when it ends.
 */
package co.jaltavo.app.feature.badge.ui.unlock

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.feature.badge.R
import com.airbnb.lottie.LottieAnimationView

internal class BadgeUnlockAnimationDialog(context: Context) : Dialog(context, R.style.FullScreenDialogTheme) {

    init {
        val rootView = LottieAnimationView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setAnimation(R.raw.animation_badge_unlock)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }

                override fun onAnimationStart(animation: Animator) {
                    context.vibrate(25L, 10)
                }
            })
            // Playback starts during construction, before the dialog is shown, and the listener
            // above ends the dialog when it finishes.
            playAnimation()
        }

        // Back and outside touches don't close it; the animation's end listener does.
        setCancelable(false)
        setContentView(rootView)
        // Touches go through to the screen below while the animation plays
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
