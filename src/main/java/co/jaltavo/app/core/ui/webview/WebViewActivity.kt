/*
 * Shows a web page under a toolbar, set up entirely from intent extras. createIntent writes the
 * title, URL and optional analytics screen name under private keys, and onCreate reads those same
 * keys back, so the two must change together. A missing title or URL is skipped, which leaves the
 * toolbar title or the page unset.
 */
package co.jaltavo.app.core.ui.webview

import analytics.ScreenViewObserver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.BaseBindingActivity
import app.ui.binding2.WebPageBinding
import app.ui.view.ViewHelper

class WebViewActivity : BaseBindingActivity<WebPageBinding>() {
    companion object {
        fun createIntent(
            context: Context?,
            title: String?,
            url: String,
            analyticsScreenName: AnalyticsScreenName?,
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_ANALYTICS_SCREEN_NAME, analyticsScreenName)
            }
        }

        private const val EXTRA_TITLE = "title"

        private const val EXTRA_URL = "url"

        private const val EXTRA_ANALYTICS_SCREEN_NAME = "analyticsScreenName"
    }

    override fun createBinding() = WebPageBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewHelper.installListener(binding.root)

        // This is set before loadUrl below, so the first page load already runs with JavaScript
        // enabled.
        binding.webView.settings.javaScriptEnabled = true

        intent.getStringExtra(EXTRA_TITLE)?.let {
            binding.toolbar.title = it
        }
        // The extra comes back as a plain Serializable; if it is absent or not an
        // AnalyticsScreenName, return@let skips registering the screen-view observer.
        intent.getSerializableExtra(EXTRA_ANALYTICS_SCREEN_NAME)?.let {
            lifecycle.addObserver(ScreenViewObserver(it as? AnalyticsScreenName ?: return@let))
        }

        intent.getStringExtra(EXTRA_URL)?.let {
            binding.webView.loadUrl(it)
        }

        binding.toolbar.setOnLeadingIconClickListener { finish() }
    }
}
