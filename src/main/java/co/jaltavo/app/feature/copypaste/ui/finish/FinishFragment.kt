/*
 * Shows the copy-paste finish screen and hands the user on with
 * Direction.CopyPasteFinishDirection, either when the view model emits on eventFlow or when the
 * continue button is pressed. The direction reaches the hosting activity only if it implements
 * EventSink; otherwise both paths do nothing. An ActivityChromeObserver is added to the fragment
 * lifecycle once the view exists.
 */
package co.jaltavo.app.feature.copypaste.ui.finish

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ui.fragment.ActivityChromeObserver
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.copypaste.R
import co.jaltavo.app.feature.copypaste.databinding.FragmentFinishBinding
import app.navigation.Direction
import app.navigation.EventSink
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FinishFragment : BaseFragment2(R.layout.fragment_finish) {
    override val viewModel: FinishViewModel by viewModel()

    private val binding by viewBinding(FragmentFinishBinding::bind)

    private val lifecycleObserver: ActivityChromeObserver by lazy {
        ActivityChromeObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)

        // launchWhenStarted pauses this collection while the fragment is below STARTED, so
        // navigation is sent only while the screen is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect {
                (requireActivity() as? EventSink)?.send(Direction.CopyPasteFinishDirection)
            }
        }

        binding.continueButton.bind {
            (requireActivity() as? EventSink)?.send(Direction.CopyPasteFinishDirection)
        }
    }
}
