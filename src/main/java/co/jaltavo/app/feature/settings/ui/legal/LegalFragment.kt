/*
 * Shows the legal screen: a version line built from the navigation arguments, plus three rows that
 * each open a web page in WebViewActivity with its own analytics screen name. onViewCreated
 * registers the observers and click handlers, and openWebView builds and starts the activity.
 * onResume resets the chrome observer's restoreOnStop flag each time the fragment returns to the
 * foreground, such as after the web view closes.
 */
package co.jaltavo.app.feature.settings.ui.legal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.view.ViewHelper
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import analytics.ScreenViewObserver
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.core.ui.webview.WebViewActivity
import co.jaltavo.app.feature.settings.R
import co.jaltavo.app.feature.settings.databinding.FragmentLegalBinding
import ui.fragment.ActivityChromeObserver

class LegalFragment : Fragment(R.layout.fragment_legal) {

    private val navArgs by navArgs<LegalFragmentArgs>()
    private val binding by viewBinding(FragmentLegalBinding::bind)

    /**
     * One instance lasts for the fragment's lifetime, so adding it again in a later onViewCreated
     * does not register a second copy.
     */
    private val observer by lazy { ActivityChromeObserver(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewHelper.installListener(view)

        // Registered on the view lifecycle, unlike the chrome observer, so each recreated view
        // gets a fresh observer.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.SETTINGS))
        lifecycle.addObserver(observer)

        // The version name and the version code fill the string's first and second format
        // arguments, in that order.
        binding.description.text =
            getString(R.string.label_legal_version).format(navArgs.versionName, navArgs.versionCode)

        binding.toolbar.setOnLeadingIconClickListener {
            findNavController().navigateUp()
        }

        binding.communityGuidelines.setOnClickListener {
            val title = getString(R.string.legal_title_community_guidelines)
            val link = getString(R.string.url_queue_guidelines)
            openWebView(title, link, AnalyticsScreenName.COMMUNITY_GUIDELINES)
        }

        binding.termsOfService.setOnClickListener {
            val title = getString(R.string.legal_title_terms_of_service)
            val link = getString(R.string.url_terms_of_service)
            openWebView(title, link, AnalyticsScreenName.TERMS_OF_SERVICE)
        }

        binding.privacyPolicy.setOnClickListener {
            val title = getString(R.string.legal_title_privacy_policy)
            val link = getString(R.string.url_privacy_policy)
            openWebView(title, link, AnalyticsScreenName.PRIVACY_POLICY)
        }
    }

    override fun onResume() {
        super.onResume()
        observer.restoreOnStop = false
    }

    private fun openWebView(title: String, url: String, screenName: AnalyticsScreenName) {
        startActivity(WebViewActivity.createIntent(requireContext(), title, url, screenName))
    }
}
