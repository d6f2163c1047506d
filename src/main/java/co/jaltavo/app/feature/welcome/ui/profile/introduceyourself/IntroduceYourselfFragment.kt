/*
 * Gathers the profile fields for sign-up. Edits to the display name, handle and phone number are
 * written into the view model, and the view model re-validates after each change. The two text
 * fields are debounced by a resource-defined interval, while the phone field reports through its
 * own input flow. All collectors run in the view lifecycle scope. Navigation arguments fill in the
 * name, lock in a known phone number and pass on an email. The view model's UI state and events
 * are observed through callback objects.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.textinput.PhoneInputLayout
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.core.ui.extensions.observeTextChanges
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentIntroduceYourselfBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.ScreenViewObserver

internal class IntroduceYourselfFragment : BaseFragment2(R.layout.phone_entry) {

    val binding by viewBinding(FragmentIntroduceYourselfBinding::bind)

    private val introduceYourselfViewModel by viewModel<IntroduceYourselfViewModel>()
    /**
     * Points the base class's viewModel at the same Koin-provided instance that this fragment
     * uses.
     */
    override val viewModel: IntroduceYourselfViewModel
        get() = introduceYourselfViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(
            ScreenViewObserver(AnalyticsScreenName.CREATE_PROFILE_MANDATORY)
        )

        // Animates size changes of the phone row's children, which LayoutTransition leaves off by
        // default.
        binding.phoneRow.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // debounce takes milliseconds, so each text field waits this long after the last keystroke
        // before it updates the view model.
        val interval = resources.getInteger(R.integer.search_debounce_interval).toLong()

        binding.displayNameInput.observeTextChanges()
            .debounce(interval)
            .onEach {
                // The value is stored before validateInput runs, so validation always sees the
                // latest text.
                introduceYourselfViewModel.displayName = it
                introduceYourselfViewModel.validateInput()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.handleInput.observeTextChanges()
            .debounce(interval)
            .onEach {
                introduceYourselfViewModel.handle = it
                introduceYourselfViewModel.validateInput()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The same callbacks class serves the Done button with kind 2, and the toolbar's leading
        // icon gets a separate listener with kind 0.
        ViewClickBinder.bind(binding.mandatoryProfileButtonDone, IntroduceYourselfCallbacks(this, 2))
        binding.toolbar.setOnLeadingIconClickListener(IntroduceYourselfClickListener(this, 0))

        // A null input only marks the phone valid, without re-validating. Otherwise a blank
        // formatted number is stored as null, and validity follows isValid only once digits are
        // entered.
        binding.phoneInput.inputFlow
            .onEach { phoneInput: PhoneInputLayout.PhoneInput? ->
                if (phoneInput == null) {
                    introduceYourselfViewModel.isPhoneValid = true
                } else {
                    introduceYourselfViewModel.phoneNumber =
                        phoneInput.formattedNumber.ifEmpty { null }
                    introduceYourselfViewModel.isPhoneValid = if (phoneInput.phoneNumber.isNotEmpty()) {
                        phoneInput.isValid
                    } else {
                        // Phone isn't entered by the user, so it's valid for now
                        true
                    }
                    introduceYourselfViewModel.validateInput()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val args: IntroduceYourselfFragmentArgs by navArgs()

        if (args.displayName != null) {
            binding.displayNameInput.setText(args.displayName)
        }

        // With no phone argument the field starts out valid. With one, the input is disabled so
        // the prefilled number can't be changed.
        if (args.phoneNumber == null) {
            introduceYourselfViewModel.isPhoneValid = true
        } else {
            binding.phoneInput.isEnabled = false
            binding.phoneInput.setFullNumber(args.phoneNumber!!)
        }

        // This screen has no field for the email, so it goes straight to the view model.
        if (args.email != null) {
            introduceYourselfViewModel.email = args.email!!
        }

        // Callbacks of kind 0 receive UI state and those of kind 1 receive one-off events, both
        // bound to this fragment.
        observe(introduceYourselfViewModel.uiState, IntroduceYourselfCallbacks(this, 0))
        observe(introduceYourselfViewModel.events, IntroduceYourselfCallbacks(this, 1))
    }

    /** After the handle is confirmed, profile creation goes on as Done does. */
    fun showNextOnboardingDialog() = introduceYourselfViewModel.onDoneClicked()
}
