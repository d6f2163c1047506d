package co.jaltavo.app.feature.welcome.ui.phoneverification

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.extensions.textChanges
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Code screen of the phone sign-in and sign-up: the 6-digit code is typed or filled in from the SMS
 * (SmsBroadcastReceiver), and a full code signs in or up as [Origin] says.
 */
class PhoneVerificationFragment : BaseFragment2(R.layout.fragment_phone_verification) {

    override val viewModel: PhoneVerificationViewModel by viewModel()

    val args: PhoneVerificationFragmentArgs by navArgs()

    val binding by viewBinding(PhoneVerificationFragmentBinding2)

    /** Countdown of the resend button; a code was just sent, so it starts with the screen. */
    var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.codeInput.textChanges()
            .onEach(PhoneVerificationFragmentObserveInputs1(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.resendButton.bind(PhoneVerificationFragmentCallback(this, 0))
        observe(viewModel.errorMessageEvent) { PhoneVerificationFragmentCallback(this, 1)(it) }
        observe(viewModel.navigateEvent) { PhoneVerificationFragmentCallback(this, 2)(it) }

        binding.resendButton.isEnabled = false
        timer = ResendCountDownTimer(this).start()
    }

    override fun onStart() {
        super.onStart()
        // The manifest receiver fills the code into the screen the holder points at.
        SmsBroadcastReceiver.holder = PhoneVerificationFragmentHolder(this)
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
    }

    override fun onStop() {
        SmsBroadcastReceiver.holder = null
        super.onStop()
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /** Where the phone number was entered; the "origin" argument holds the constant's name. */
    enum class Origin {
        SIGN_IN,
        SIGN_UP;

        companion object {
            fun fromValue(value: String): Origin = valueOf(value)
        }
    }

    companion object
}
