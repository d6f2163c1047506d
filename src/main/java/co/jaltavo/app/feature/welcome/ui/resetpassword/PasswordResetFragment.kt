/*
 * Fragment for the fragment_password_reset layout that reports a RESET_PASSWORD_4 screen view and
 * sends its button's clicks to a PasswordResetClickHandler built with this fragment and action
 * code 1.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import analytics.ScreenViewObserver
import android.os.Bundle
import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentPasswordResetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordResetFragment : BaseFragment2(R.layout.fragment_password_reset) {

    private val binding by viewBinding(FragmentPasswordResetBinding::bind)
    /**
     * The fragment takes its state from ResetPasswordDoneViewModel and also returns it as
     * viewModel.
     */
    private val passwordResetViewModel by viewModel<ResetPasswordDoneViewModel>()

    override val viewModel: BaseViewModel get() = passwordResetViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the observer to viewLifecycleOwner rather than the fragment ties it to the view's
        // lifecycle, so each recreated view registers a fresh observer and the old one goes away
        // with its lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.RESET_PASSWORD_4))

        binding.button.bind(PasswordResetClickHandler(this, 1))
    }
}
