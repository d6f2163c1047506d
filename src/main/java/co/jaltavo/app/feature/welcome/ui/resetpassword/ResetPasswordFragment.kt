/*
 * Fragment for the e-mail step of password reset. Debounced text from the e-mail field goes to
 * ResetPasswordViewModel.onEmailChanged, which recomputes the error and the button's enabled
 * state. The return label, the button, the state and the navigation events are routed to
 * ResetPasswordClickHandler instances with action codes 0 to 3.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import analytics.ScreenViewObserver
import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.extensions.observeTextChanges
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentResetPasswordBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment : BaseFragment2(R.layout.fragment_reset_password) {

    val binding by viewBinding(FragmentResetPasswordBinding::bind)

    val resetPasswordViewModel by viewModel<ResetPasswordViewModel>()

    override val viewModel: ResetPasswordViewModel get() = resetPasswordViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.RESET_PASSWORD_1))

        val threshold = resources.getInteger(R.integer.keyboard_throttle_duration_ms).toLong()

        // Only text left unchanged for the threshold reaches onEmailChanged. With a 300 ms
        // threshold, typing "a" then "ab" within 100 ms emits only "ab". Collection runs in the
        // view lifecycle's scope, so it is cancelled when the view is destroyed.
        binding.emailInput.observeTextChanges()
            .debounce(threshold)
            .onEach { resetPasswordViewModel.onEmailChanged(it) }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        binding.returnLabel.bind(ResetPasswordClickHandler(this, 0))
        binding.button.bind(ResetPasswordClickHandler(this, 1))
        observe(resetPasswordViewModel.state, ResetPasswordClickHandler(this, 2))
        observe(resetPasswordViewModel.navigationEvents, ResetPasswordClickHandler(this, 3))
    }
}
