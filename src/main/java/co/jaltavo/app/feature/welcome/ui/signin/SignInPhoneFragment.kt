package co.jaltavo.app.feature.welcome.ui.signin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentSignInPhoneBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInPhoneFragment : BaseFragment2(R.layout.fragment_sign_in_phone) {

    val viewModelLazy = viewModel<PhoneLoginViewModel>()

    val binding by viewBinding(FragmentSignInPhoneBinding::bind)

    override val baseViewModel: BaseViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setupViews()

        // A failed request shows its message on the phone field.
        observe(viewModelLazy.value.phoneLoginResult, SignInPhoneFragmentCallback(this, 1))
    }

    private fun setupViews() {
        // The button's enabled state tracks the input's validity on every change, for as long as
        // the view's lifecycle scope lives.
        binding.phoneInput.inputFlow
            .onEach { binding.button.isEnabled = it.isValid }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        ViewClickBinder.bind(binding.button, SignInPhoneFragmentCallback(this, 0))
    }
}
