/*
 * Runs one of five settings-screen behaviours on click, chosen by the integer action. The actions
 * are: refresh the skin-tone row and save the tone to the profile, delete the account, unregister
 * push, navigate back, or show the country dialog. Each branch reads the fragment's adapter,
 * skinToneProvider or viewModel at click time. Server calls go through viewModel.launchRequest,
 * with results routed to SettingsViewModelCallback instances that are told apart by integer codes.
 * Any action other than 0 to 3 falls to the last branch.
 */
package co.jaltavo.app.feature.settings.ui

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import app.country.CountryDialogs

/**
 * Click handler for the settings screen; [action] selects which settings action runs.
 */
class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // The list is built in the same order as the fragment's settingsList, so positions
            // found here match the adapter's rows only while both orders agree.
            0 -> {
                val adapter = fragment.adapter
                val items = listOf(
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
                        subtext = fragment.skinToneProvider.emoji()
                    },
                )
                // The last of the ten items is EMOJI_SKIN_TONE, so indexOf gives 9.
                // notifyItemChanged(9, item) then redraws the tenth row, using the item as the
                // payload.
                val item = items.last()
                val skinTone = fragment.skinToneProvider
                // The subtext is set a second time here, using the same provider as the apply
                // block above.
                item.subtext = skinTone.emoji()
                adapter.notifyItemChanged(items.toList().indexOf(item), item)
                val vm = fragment.viewModel
                // The ordinal is captured before launching, so the request sends the tone that was
                // current at click time.
                val skinToneOrdinal = skinTone.skinTone.ordinal
                // Success goes to callback code 2 and failure to code 3. The failure result is
                // cast to Boolean.
                vm.launchRequest(
                    request = { vm.updateProfileUseCase.updateSkinTone(skinToneOrdinal) },
                    onSuccess = { SettingsViewModelCallback(vm, 2)(it) },
                    onFailure = { SettingsViewModelCallback(vm, 3)(it) as Boolean },
                    false,
                )
            }

            1 -> {
                // The fragment must be attached. With a null context, the cast to the non-null
                // NotificationManager fails.
                val manager = fragment.context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // All notifications are cleared before the delete request starts.
                manager.cancelAll()
                val vm = fragment.viewModel
                vm.launchRequest(
                    request = { vm.deleteAccountUseCase.deleteAccount() },
                    onSuccess = { SettingsViewModelCallback(vm, 0)(it) },
                    showLoading = true,
                )
            }

            2 -> {
                // Same notification clearing as action 1, but success here goes to callback code
                // 1.
                val manager = fragment.context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
                val vm = fragment.viewModel
                vm.launchRequest(
                    request = { vm.firebaseRepository.unregisterPush() },
                    onSuccess = { SettingsViewModelCallback(vm, 1)(it) },
                    showLoading = true,
                )
            }

            3 -> {
                // Matches the header's back-icon handler in SettingsFragment.
                SettingsFragment.logEvent(AnalyticsEvent.BACK)
                fragment.findNavController().navigateUp()
            }

            else -> {
                // Matches the fragment's logout button handler, passing SettingsFragmentCallback
                // code 2 to the dialog.
                SettingsFragment.logEvent(AnalyticsEvent.LOG_OUT)
                val context = fragment.requireContext()
                val callback = SettingsFragmentCallback(fragment, 2)
                CountryDialogs.show(context, callback)
            }
        }
    }
}
