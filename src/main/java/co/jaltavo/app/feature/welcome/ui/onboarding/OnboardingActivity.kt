/*
 * In onboarding, the title text skips to the welcome screen, the floating button advances slides,
 * and a dot indicator and page tracker follow the pager.
 */
package co.jaltavo.app.feature.welcome.ui.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding3.WelcomeOnboardingBinding
import app.ui.view.ViewHelper

class OnboardingActivity : AppCompatActivity() {

    companion object {
        const val ACTION_SKIP = 0
    }

    /**
     * Public and late-initialised because the click listeners read the pager from it; it is only
     * valid once onCreate has set it.
     */
    lateinit var binding: WelcomeOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WelcomeOnboardingBinding.inflate(layoutInflater)
        ViewHelper.installListener(binding.root)
        setContentView(binding.root)

        binding.titleText.setOnClickListener(OnboardingClickListener(this, action = ACTION_SKIP))
        binding.fab.setOnClickListener(OnboardingClickListener(this, action = 1))

        binding.pager.run {
            adapter = OnboardingAdapter()
            // The indicator takes its dot count from the adapter at this point, so the adapter
            // must be set first or no dots appear.
            binding.pageIndicator.setupWithViewpager(this)
            this@run.registerOnPageChangeCallback(OnboardingPageTracker(this@OnboardingActivity))
        }
    }

}
