/*
 * Confirmation screen that fills two text views from its navigation arguments and attaches a
 * ScreenViewObserver built from the passed analytics screen name. Its single button pops back to
 * the previous destination.
 */
package co.jaltavo.app.feature.welcome.ui.linksent

import analytics.ScreenViewObserver
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentLinkSentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkSentFragment : BaseFragment2(R.layout.fragment_link_sent) {

    override val viewModel by viewModel<LinkSentViewModel>()
    private val binding by viewBinding(FragmentLinkSentBinding::bind)
    /**
     * Parsed on first access through LinkSentFragmentArgs.fromBundle, so a missing or null
     * argument throws in onViewCreated.
     */
    private val navArgs: LinkSentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer goes away with each destroyed view.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(navArgs.analyticsScreenName))
        with(binding) {
            // The title argument fills messageText and the subtitle argument fills titleText.
            messageText.text = navArgs.title
            titleText.text = navArgs.subtitle

            ViewClickBinder.bind(button) {
                findNavController().popBackStack()
            }
        }
    }
}
