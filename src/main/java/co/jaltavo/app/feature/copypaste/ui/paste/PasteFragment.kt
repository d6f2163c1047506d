/*
 * Runs the paste screen. Edits to the text field are debounced and passed to the view model, which
 * decides whether the submit button is enabled. The submit button is handled by a separate click
 * listener, and the cancel button leaves the screen. When the view is created, the fragment also
 * asks the view model for the latest batch, which can lead straight to the results screen. It then
 * focuses the text field and shows the keyboard. The navigation argument decides how cancel exits.
 */
package co.jaltavo.app.feature.copypaste.ui.paste

import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.Direction
import app.navigation.EventSink
import app.ui.view.ViewHelper
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.extensions.showKeyboard
import co.jaltavo.app.core.ui.extensions.ParentTouchInterceptListener
import co.jaltavo.app.core.ui.extensions.textChanges
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.copypaste.R
import co.jaltavo.app.feature.copypaste.databinding.FragmentPasteBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasteFragment : BaseFragment2(
    R.layout.fragment_paste,
) {
    override val viewModel: PasteViewModel by viewModel()
    val binding: FragmentPasteBinding by viewBinding(FragmentPasteBinding::bind)
    private val args: PasteFragmentArgs by navArgs()
    /**
     * Lazy, so the observer is built on first use in onViewCreated and the same instance is handed
     * to the lifecycle afterwards.
     */
    private val lifecycleObserver by lazy { PasteDialogFactory(this).invoke() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)

        observe(viewModel.canSubmit) {
            binding.secondaryButton.isEnabled = it
        }

        // Typing bursts shorter than this delay collapse into one emission, so the button state
        // follows the text only after a pause. The collection runs in the view lifecycle scope and
        // stops with the view.
        val allowedDelayToCheckIfEmpty = resources.getInteger(R.integer.debounce_time_in_millis).toLong()
        binding.titlesInput.textChanges()
            .debounce(allowedDelayToCheckIfEmpty)
            .onEach { titles -> viewModel.onTitlesChanged(titles) }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        binding.secondaryButton.setOnClickListener(PasteSubmitClickListener(this))

        viewModel.fetchLatestBatchInfo()

        binding.titlesInput.setOnTouchListener(ParentTouchInterceptListener(0))

        ViewHelper.installListener(binding.pasteLayout)

        binding.cancel.bind {
            // If the activity is not an EventSink, the safe cast yields null and this branch does
            // nothing.
            if (args.navigateToOnboardingDone) {
                (requireActivity() as? EventSink)?.send(Direction.OnBoardingDoneDirection)
            } else {
                findNavController().navigateUp()
            }
        }

        binding.titlesInput.requestFocus()
        activity?.showKeyboard()
    }
}
