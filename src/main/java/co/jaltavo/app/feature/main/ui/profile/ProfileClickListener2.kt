/*
 * Handles clicks on the profile screen and its info dialog, choosing the behaviour from an integer
 * action code fixed at construction. Codes 0 to 7 cast the held fragment to ProfileFragment and
 * then reload the profile, navigate to another destination, show the info dialog, request the
 * notification permission or open the system app details screen. Any other code casts it to
 * ProfileInfoDialogFragment and dismisses it. The code and the fragment type must therefore match,
 * or the cast throws ClassCastException.
 */
package co.jaltavo.app.feature.main.ui.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.R
import events.EventBus

class ProfileClickListener2(
    private val fragment: Fragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment as ProfileFragment
                fragment.profileViewModel.loadProfile()
            }
            1 -> {
                fragment as ProfileFragment
                val selectedType = fragment.binding.filterGroup.getSelectedTabType()
                // This is null when no tab is selected and an empty list when the selected tab has
                // no feed or no data. Feed items with a null title are dropped.
                val selectedTitles = selectedType?.let {
                    fragment.pagerAdapter?.feedsByType?.get(it)
                        ?.data
                        ?.mapNotNull { feedItem -> feedItem.title } ?: emptyList()
                }

                // Fewer than two titles cannot be spun, so fall back to practice mode
                val spinnerSettings = if (selectedTitles != null && selectedTitles.size >= 2) {
                    SpinnerSettingsMapper.transform(
                        ProfileFeedTab(
                            selectedType,
                            EventBus.feedItems.asLiveData().value,
                            fragment.profileViewModel.feedState.value,
                        )
                    )
                } else {
                    SpinnerSettings(
                        mode = SpinnerMode.PRACTICE,
                        ignoreCachedTitleCount = true,
                    )
                }

                // When no tab is selected, the spinner still opens, with an empty title list and
                // practice settings.
                fragment.findNavController().navigate(
                    MainNavDirections.openSpinner(
                        SpinnerParams(
                            selectedTitles ?: emptyList(),
                            spinnerSettings,
                        ),
                    ),
                )
            }
            2 -> {
                fragment as ProfileFragment
                // POST_NOTIFICATIONS is only a runtime permission from Android 13 (TIRAMISU), so
                // older versions go straight to the game.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestNotificationPermission(true)
                } else {
                    // The game is cleared before navigation so the game screen is entered after
                    // clearGame has run.
                    fragment.profileViewModel.clearGame(false)
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_profileFragment_to_gameFragment),
                    )
                }
            }

            3 -> {
                fragment as ProfileFragment
                fragment.findNavController().navigate(MainNavDirections.openFilter())
            }

            4 -> {
                fragment as ProfileFragment
                fragment.trackEvent(AnalyticsEvent.SETTINGS, null)
                fragment.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment),
                )
            }

            5 -> {
                fragment as ProfileFragment
                // The tag identifies the dialog in the child fragment manager.
                ProfileInfoDialogFragment().show(fragment.childFragmentManager, "IQueueDialog")
            }

            6 -> {
                fragment as ProfileFragment
                // Opens this app's page in system settings through the fragment's launcher, which
                // receives the result when the user returns.
                fragment.activityLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                    },
                )
            }

            7 -> {
                fragment as ProfileFragment
                fragment.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_profileFragment_to_premiumFragment),
                )
            }

            else -> {
                // Reached for every code other than 0 to 7, so those codes need a
                // ProfileInfoDialogFragment.
                fragment as ProfileInfoDialogFragment
                fragment.dismiss()
            }
        }
    }
}
