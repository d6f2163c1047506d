/*
 * Dispatches settings-screen work on an action code fixed at construction, so one class stands in
 * for several lambdas. Code 0 restarts the app. Code 1 takes a clicked SettingsItem and, depending
 * on the item, logs an event, navigates, opens an intent or shows a dialog. Every other code casts
 * its argument to SpannableState and fills in a delete-account dialog's title, description and
 * button pairs. The delete item hands a new instance with code 3 to CountryDialogs.show. Codes 0
 * and 1 return Unit, and the others return the filled state.
 */
package co.jaltavo.app.feature.settings.ui

import V4.InsetAlertDialogBuilder
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.navigation.CountryFlowOrigin
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.extensions.restartApp
import co.jaltavo.app.core.ui.skintone.EmojiSkinTonePicker
import co.jaltavo.app.core.ui.skintone.SkinToneClickListener
import co.jaltavo.app.core.ui.skintone.SkinTonePickerState
import co.jaltavo.app.core.ui.skintone.SkinToneSelectionListener
import co.jaltavo.app.feature.settings.R
import co.jaltavo.app.feature.settings.SettingsNavigationDirections
import app.country.CountryDialogs
import app.country.SpannableState
import app.navigation.Direction
import app.navigation.EventSink
import functions.ActionHandler

/**
 * Function objects used by SettingsFragment.
 *   0: restarts the app
 *   1: handles a clicked settings item
 *   2, 3: fill in the confirmation dialogs
 */
class SettingsFragmentCallback(
    val fragment: SettingsFragment,
    val action: Int,
) : ActionHandler<Any?, Any?> {
    /**
     * Casts single to the type each action expects, so a mismatched argument throws
     * ClassCastException rather than being ignored.
     */
    override fun invoke(single: Any?): Any? {
        when (action) {
            0 -> {
                val context = fragment.requireContext()
                context.restartApp()
            }

            1 -> {
                val settingsItem = single as SettingsItem
                when (settingsItem) {
                    // Most branches log an analytics event first and then act; copy-and-paste,
                    // choose-country and legal log nothing.
                    SettingsItem.EDIT_PROFILE -> {
                        SettingsFragment.logEvent(AnalyticsEvent.EDIT_PROFILE)
                        val navController = fragment.findNavController()
                        navController.navigate(
                            ActionOnlyNavDirections(R.id.action_settings_to_editProfile)
                        )
                    }

                    SettingsItem.COPY_AND_PASTE -> {
                        val navController = fragment.findNavController()
                        navController.navigate(
                            ActionOnlyNavDirections(R.id.action_settingsScreen_to_copyAndPasteFragment)
                        )
                    }

                    SettingsItem.SYNC_CONTACTS -> {
                        SettingsFragment.logEvent(AnalyticsEvent.SYNC_CONTACTS)
                        val navController = fragment.findNavController()
                        navController.navigate(SettingsNavigationDirections.openSyncContacts())
                    }

                    SettingsItem.BLOCKED_USERS -> {
                        SettingsFragment.logEvent(AnalyticsEvent.BLOCKED_USERS)
                        val activity = fragment.requireActivity()
                        // Only a host activity implementing EventSink receives the blocked-users
                        // direction; with any other host this click does nothing.
                        if (activity is EventSink) {
                            activity.send(Direction.BlockedUsersDirection)
                        }
                    }

                    SettingsItem.CHOOSE_COUNTRY -> {
                        val viewModel = fragment.viewModel
                        val user = viewModel.cachedProfileUseCase.userProfileRepository.getCurrentUser()
                        // Prefers the user's selected country and falls back to the suggested one;
                        // when there is no current user, null is passed to the country screen.
                        val country =
                            if (user != null) user.selectedCountry ?: user.suggestedCountry else null
                        val event =
                            SettingsNavigationDirections.openChooseCountry(CountryFlowOrigin.SETTINGS, country)
                        // Unlike the other items, this one does not call the nav controller; it
                        // stores the directions in the view model's pendingEvent instead.
                        with(BaseViewModel) { viewModel.pendingEvent.setLiveDataValue(event) }
                    }

                    SettingsItem.MY_STREAMING_PROVIDERS -> {
                        SettingsFragment.logEvent(AnalyticsEvent.DEFAULT_STREAMING_PROVIDERS)
                        val navController = fragment.findNavController()
                        navController.navigate(SettingsNavigationDirections.openStreamingProviders())
                    }

                    SettingsItem.MERCH_STORE -> {
                        SettingsFragment.logEvent(AnalyticsEvent.MERCH_STORE)
                        val intent =
                            Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(R.string.settings_store)))
                        fragment.startActivity(intent)
                    }

                    SettingsItem.EMOJI_SKIN_TONE -> {
                        SettingsFragment.logEvent(AnalyticsEvent.EMOJI_SKIN_TONE_SELECT)
                        val skinTonePickerState = SkinTonePickerState(fragment.requireContext())
                        val string = fragment.getString(R.string.cancel)
                        // The cancel pair carries a null handler, while the done pair set next
                        // carries a SettingsClickListener with code 0.
                        skinTonePickerState.lastSelection = string to null
                        val string2 = fragment.getString(R.string.done)
                        SettingsClickListener(fragment, 0).also { skinTonePickerState.previousSelection = string2 to it }
                        // Builds and shows the picker dialog, wiring the optional cancel and confirm buttons
                        val dialogBuilder = InsetAlertDialogBuilder(skinTonePickerState.context, co.jaltavo.app.R.attr.materialAlertDialogTheme)
                        val binding = skinTonePickerState.binding
                        val builder = dialogBuilder.setView(binding.root)
                        builder.setOnDismissListener(skinTonePickerState.onDismissListener)
                        // show() runs before the buttons are wired because each
                        // SkinToneClickListener needs the dialog it belongs to.
                        val dialog = builder.show()
                        val picker = binding.skinTonePicker
                        picker.setPickerViewType(EmojiSkinTonePicker.SkinToneViewType.DIALOG)
                        val cancel = binding.firstButton
                        // Each button starts hidden and becomes visible only if its label and
                        // handler pair is set; both pairs were set above, so both buttons show
                        // here.
                        cancel.visibility = View.GONE
                        val cancelAction = skinTonePickerState.lastSelection
                        if (cancelAction != null) {
                            cancel.text = cancelAction.first
                            // The two buttons differ only in their label, their pair and the index
                            // passed to SkinToneClickListener: 0 here, 1 for confirm.
                            cancel.setOnClickListener(SkinToneClickListener(dialog, cancelAction, 0))
                            cancel.visibility = View.VISIBLE
                        }
                        val confirm = binding.secondButton
                        confirm.visibility = View.GONE
                        val confirmAction = skinTonePickerState.previousSelection
                        if (confirmAction != null) {
                            confirm.text = confirmAction.first
                            confirm.setOnClickListener(SkinToneClickListener(dialog, confirmAction, 1))
                            confirm.visibility = View.VISIBLE
                        }
                        // Pre-checks the tone currently held by the state's skinToneProvider, then
                        // forwards later changes to a listener built on the same state.
                        picker.setChecked(skinTonePickerState.skinToneProvider.skinTone)
                        picker.setOnSkinToneChangeListener(SkinToneSelectionListener(skinTonePickerState))
                    }

                    SettingsItem.DELETE_ACCOUNT -> {
                        SettingsFragment.logEvent(AnalyticsEvent.DELETE_ACOUNT)
                        val context = fragment.requireContext()
                        // The dialog content comes from a new callback with code 3, which lands in
                        // the else branch below.
                        CountryDialogs.show(context, SettingsFragmentCallback(fragment, 3))
                    }

                    SettingsItem.LEGAL -> {
                        // restoreOnStop is switched off on the fragment's lifecycle observer
                        // before navigating to the legal screen, which receives the version code
                        // and name from the view model.
                        fragment.lifecycleObserver.value.restoreOnStop = false
                        val navController = fragment.findNavController()
                        val viewModel2 = fragment.viewModel
                        val versionName = viewModel2.versionName
                        val versionCode = viewModel2.versionCode
                        navController.navigate(SettingsNavigationDirections.openLegal(versionCode, versionName))
                    }
                }
            }
            2 -> {
                // Code 2 uses the same string for the title and the confirm button, attaches
                // SettingsClickListener code 2 to confirm, and gives cancel a null handler.
                val deleteAccountViewState = single as SpannableState
                deleteAccountViewState.text = fragment.getString(R.string.delete_account_title)
                deleteAccountViewState.spannedText = SpannableString.valueOf(fragment.getString(R.string.delete_account_description))
                deleteAccountViewState.range = fragment.getString(R.string.cancel) to null
                deleteAccountViewState.otherRange = fragment.getString(R.string.delete_account_title) to SettingsClickListener(fragment, 2)
                return deleteAccountViewState
            }
            else -> {
                // Every code other than 0, 1 and 2 reaches this branch, not only 3; its confirm
                // button gets SettingsClickListener code 1.
                val deleteAccountViewState2 = single as SpannableState
                deleteAccountViewState2.text = fragment.getString(R.string.delete_account_title_delete_account)
                deleteAccountViewState2.spannedText = SpannableString.valueOf(fragment.getString(R.string.delete_account_description_delete_account))
                deleteAccountViewState2.range = fragment.getString(R.string.cancel) to null
                deleteAccountViewState2.otherRange = fragment.getString(R.string.delete_account_delete_account) to SettingsClickListener(fragment, 1)
                return deleteAccountViewState2
            }
        }
        // Reached only by codes 0 and 1, which have no result to return.
        return Unit
    }
}
