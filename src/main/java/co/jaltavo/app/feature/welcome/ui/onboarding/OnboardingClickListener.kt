/*
 * Handles onboarding taps. The skip action opens the welcome screen, and any other action moves
 * the pager one slide forward, or opens the welcome screen when already on the last slide.
 */
package co.jaltavo.app.feature.welcome.ui.onboarding

import android.content.Intent
import android.view.View
import co.jaltavo.app.feature.welcome.ui.WelcomeActivity

class OnboardingClickListener(
    private val activity: OnboardingActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            OnboardingActivity.ACTION_SKIP -> {
                activity.startActivity(Intent(activity, WelcomeActivity::class.java).apply {
                    // Clearing the task removes onboarding from the back stack, so back does not
                    // return to it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
            else -> {
                val pager = activity.binding.pager
                val page = pager.currentItem + 1
                // With four slides, a tap on page 3 gives 4, which equals the count and ends
                // onboarding; the pager must have an adapter.
                if (page >= pager.adapter!!.itemCount) {
                    activity.startActivity(Intent(activity, WelcomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                } else {
                    pager.setCurrentItem(page)
                }
            }
        }
    }
}
