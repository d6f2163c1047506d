/*
 * The settings screen: a version title, a header with back navigation, a ten-row settings list and
 * a logout button. The view model comes from Koin. The chrome observer and adapter are built
 * lazily through SettingsItemProvider codes. These, together with skinToneProvider, are internal
 * so that SettingsClickListener can reach the same instances. onViewCreated registers the
 * observers, fills the list, wires the clicks and routes logoutEvent to SettingsFragmentCallback
 * code 0.
 */
package co.jaltavo.app.feature.settings.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import analytics.ScreenViewObserver
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.core.ui.skintone.SkinToneProvider
import app.country.CountryDialogs
import ui.fragment.ActivityChromeObserver
import co.jaltavo.app.feature.settings.R
import co.jaltavo.app.feature.settings.databinding.FragmentSettingsBinding
import co.jaltavo.app.feature.settings.ui.adapter.SettingsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment2(R.layout.fragment_settings) {

    override val viewModel by viewModel<SettingsViewModel>()

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    /**
     * This holds a Lazy rather than delegating to one, so callers read .value. The first read
     * happens in onViewCreated.
     */
    internal val lifecycleObserver = lazy {
        SettingsItemProvider(this, 0).invoke() as ActivityChromeObserver
    }

    /**
     * Built on first access, and then shared by the RecyclerView and SettingsClickListener action
     * 0, so notifications from either reach the same list.
     */
    internal val adapter by lazy {
        SettingsItemProvider(this@SettingsFragment, 1).invoke() as SettingsAdapter
    }

    /**
     * The same instance supplies the list's subtext and the tone that action 0 saves.
     */
    internal val skinToneProvider by lazy {
        SkinToneProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen-view tracking follows the view lifecycle, so each view registers it only once.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.SETTINGS))
        // Registered on the fragment lifecycle, not the view's. The lazy keeps it one instance
        // when the view is re-created.
        lifecycle.addObserver(lifecycleObserver.value)

        with(binding) {
            // The format string receives versionName and then versionCode, so its placeholders
            // must follow that order.
            title.text = String.format(
                getString(R.string.settings_version_code_label),
                viewModel.versionName,
                viewModel.versionCode
            )
            with(header) {
                setOnLeadingIconClickListener {
                    logEvent(AnalyticsEvent.BACK)
                    findNavController().navigateUp()
                }
            }

            with(list) {
                setHasFixedSize(true)
                // The adapter is attached before settingsList is assigned.
                this.adapter = this@SettingsFragment.adapter
                // This order fixes the row positions, with EMOJI_SKIN_TONE last at index 9.
                // SettingsClickListener action 0 relies on that position.
                this@SettingsFragment.adapter.settingsList =
                    listOf(
                        SettingsItem.COPY_AND_PASTE,
                        SettingsItem.SYNC_CONTACTS,
                        SettingsItem.EDIT_PROFILE,
                        SettingsItem.MY_STREAMING_PROVIDERS,
                        SettingsItem.BLOCKED_USERS,
                        SettingsItem.CHOOSE_COUNTRY,
                        SettingsItem.MERCH_STORE,
                        SettingsItem.DELETE_ACCOUNT,
                        SettingsItem.LEGAL,
                        SettingsItem.EMOJI_SKIN_TONE.apply {
                            // Shows the provider's current emoji when the list is first filled.
                            subtext = skinToneProvider.emoji()
                        }
                    )
            }
            logoutButton.setOnClickListener {
                logEvent(AnalyticsEvent.LOG_OUT)
                // Action 2 cancels all notifications and then calls unregisterPush on
                // firebaseRepository.
                CountryDialogs.show(requireContext(), SettingsFragmentCallback(this@SettingsFragment, 2))
            }

            // Logout events are handled by SettingsFragmentCallback code 0.
            observe(viewModel.logoutEvent) { SettingsFragmentCallback(this@SettingsFragment, 0)(it) }
        }
    }

    companion object {
        /**
         * Wraps every event in a ReportingEvent under the SETTINGS namespace. Both this fragment
         * and SettingsClickListener log through it.
         */
        internal fun logEvent(event: AnalyticsEvent) {
            AnalyticsTracker.logEvent(ReportingEvent(AnalyticsNamespace.SETTINGS, event))
        }
    }
}
