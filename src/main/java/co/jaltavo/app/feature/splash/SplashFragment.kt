/*
 * Shows the splash image, starts a Branch session with the launching intent's data, and hands each
 * of the view model's three event streams to its own SplashActionHandler case. Branch results are
 * delivered to SplashDeeplinkCallback.
 */
package co.jaltavo.app.feature.splash

import analytics.ScreenViewObserver
import android.os.Bundle
import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.splash.databinding.FragmentSplashBinding
import io.branch.referral.Branch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment2(R.layout.fragment_splash) {
    val binding: FragmentSplashBinding by viewBinding(FragmentSplashBinding::bind)
    override val viewModel: SplashViewModel by viewModel()

    val branchListener = SplashDeeplinkCallback(this)

    /**
     * Runs on every onStart, so returning to the screen starts a new Branch session with the same
     * intent data.
     */
    override fun onStart() {
        super.onStart()

        // Branch init
        Branch.sessionBuilder(requireActivity()).withCallback(branchListener).withData(requireActivity().intent.data).init()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.SPLASH))

        // Each stream's payload type must match the cast in the chosen handler case, or the
        // handler throws a ClassCastException.
        observe(viewModel.navigationEvents, SplashActionHandler(this, 0))
        observe(viewModel.adEvents, SplashActionHandler(this, 1))
        observe(viewModel.adWithDeeplinkEvents, SplashActionHandler(this, 2))

        binding.splashImage.loadResourceImage(R.drawable.img_start_transparent)
    }
}
