/*
 * Lets the user choose a new password for a reset token passed in navigation arguments. Typed text
 * is debounced and validated, then turned into a SetNewPasswordState that the fragment writes into
 * the view model and draws through the observer on passwordState. The confirm button calls
 * onConfirmTapped, while the return label and the toolbar icon both navigate up.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import analytics.ScreenViewObserver
import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.extensions.textChanges
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import databinding.FragmentSetNewPasswordBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SetNewPasswordFragment : BaseFragment2(R.layout.fragment_set_new_password) {

    /**
     * The token comes from args, so this lazy view model must not be created before the navigation
     * arguments are available.
     */
    override val viewModel: SetNewPasswordViewModel by viewModel { parametersOf(args.token) }

    val args: SetNewPasswordFragmentArgs by navArgs()

    /** The view model under the name the screen's click listener reads. */
    val viewModelInstance: co.jaltavo.app.core.ui.BaseViewModel get() = viewModel
    private val binding: FragmentSetNewPasswordBinding by viewBinding(FragmentSetNewPasswordBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.RESET_PASSWORD_3))

        val debounceTime = resources.getInteger(R.integer.ms_long).toLong()

        // Only the last text after debounceTime milliseconds of quiet is checked, and collection
        // stops when the view's lifecycle is destroyed.
        binding.passwordInput.textChanges()
            .debounce(debounceTime)
            .onEach { password ->
                // Validate the typed password and enable the button only for a valid, non-blank one
                viewModel.password = password
                // Blank input shows no error but keeps the button off. For example, an empty field
                // gives (null, false), while a non-blank password the validator rejects gives (its
                // message, false).
                val passwordError = if (password.isBlank()) {
                    null
                } else {
                    viewModel.passwordValidator.lookup(viewModel.password).errorMessage
                }
                val isButtonEnabled = !viewModel.password.isBlank() && passwordError == null
                viewModel._passwordState.value = SetNewPasswordState(passwordError, isButtonEnabled)
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        binding.returnLabel.bind {
            findNavController().navigateUp()
        }

        binding.toolbar.setOnLeadingIconClickListener {
            findNavController().navigateUp()
        }

        binding.button.bind { viewModel.onConfirmTapped() }

        observe(viewModel.passwordState) { state ->
            binding.passwordInput.error = state.passwordError
            binding.button.isEnabled = state.isButtonEnabled
        }
    }
}
