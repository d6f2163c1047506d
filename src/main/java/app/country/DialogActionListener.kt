/*
 * A single click listener serves several screens, picking its behaviour by kind and casting its
 * three untyped arguments to what that branch expects. Kind 0 saves a coming-soon notification
 * toggle, logs it and cancels the dialog. Kind 1 hands a reaction to a callback and dismisses the
 * popup. Kind 2 toggles a filter card, kind 3 opens the followers or following search, and any
 * other value reports a user. Callers must pass the arguments in the order the branch casts them,
 * or the click throws ClassCastException.
 */
package app.country

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.SettingsRowBinding
import co.jaltavo.app.core.analytics.AnalyticsBundleContext
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsParam
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.UserProfileEvent
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.ui.dialog.ComingSoonDialog
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import co.jaltavo.app.feature.filter.ui.adapter.FilterViewHolder
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import databinding.FilterItemBinding

class DialogActionListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = first as ComingSoonDialog
                val value = dialog.preferenceHolder
                val toggle = (second as SettingsRowBinding).toggle
                val checked = toggle.isChecked
                val id = dialog.id
                val key = "comingSoonNotifyPrefs_$id"
                // This is the same key ComingSoonDialogFactory reads, so the next dialog for this
                // id opens in this state. apply() commits the edit asynchronously.
                value.prefs.prefs.edit().putBoolean(key, checked).apply()

                val builder = ReportingEventBuilder(AnalyticsNamespace.FRIENDS, AnalyticsEvent.COMING_SOON)
                builder.contentId = id
                builder.sendNotification = toggle.isChecked
                AnalyticsTracker.logEvent(builder.build())
                (third as AlertDialog).cancel()
            }

            // Here first is the callback, second the chosen reaction and third the popup. The
            // callback runs before the popup is dismissed.
            1 -> {
                (first as (PostReactionsPopup.Reactions) -> Unit).invoke(second as PostReactionsPopup.Reactions)
                (third as PostReactionsPopup).dismiss()
            }
            2 -> {
                val filter = first as Filter
                val default = filter.defaultSelection
                val selected = filter.isSelected
                val type = filter.type

                val isDefault = default || type == FilterType.SORT
                val isRevertible = type != FilterType.SORT && !default

                // A click acts in two cases: a default or SORT filter that isn't selected yet, or
                // a non-default, non-SORT filter in either state. So a selected SORT or default
                // filter ignores clicks and can't be turned off, while an ordinary filter flips on
                // every click.
                if ((isDefault && !selected) || isRevertible) {
                    val binding = second as FilterItemBinding
                    val card = binding.root
                    val context = card.context
                    if (context != null) {
                        context.vibrate(25L, 10)
                    }

                    // The view flag and the filter's isSelected are flipped separately, so they
                    // stay in step only if they matched before the click. loadImage and
                    // updatePaidBadge run after the flip and see the new state.
                    card.isSelected = !card.isSelected
                    card.binding.iconPrimary.isSelected = card.isSelected

                    card.loadImage()
                    card.updatePaidBadge()
                    filter.isSelected = !filter.isSelected
                    val holder = third as FilterViewHolder
                    // The listener is called after the model flips, so it gets the filter in its
                    // new state plus the holder's current adapter position.
                    holder.itemClick.onFilterSelected(filter, holder.getAdapterPosition())
                }
            }
            // Here first is the UserFilter, second the ProfileFragment and third the string passed
            // to openSearchUsers. FOLLOWERS logs a FOLLOWERS event and any other filter logs
            // FOLLOWING, both with the user profile context.
            3 -> {
                val type = UserFilter.FOLLOWERS
                val fragment = second as ProfileFragment
                val userFilter = first as UserFilter
                if (userFilter == type) {
                    fragment.trackEventWithCallback(AnalyticsEvent.FOLLOWERS) {
                        putString(AnalyticsParam.CONTEXT, AnalyticsBundleContext.USER_PROFILE)
                    }
                } else {
                    fragment.trackEventWithCallback(AnalyticsEvent.FOLLOWING) {
                        putString(AnalyticsParam.CONTEXT, AnalyticsBundleContext.USER_PROFILE)
                    }
                }
                // Navigation follows the tracking call in both cases.
                val navController = NavHostFragment.findNavController(fragment)
                navController.navigate(
                    MainNavDirections.openSearchUsers(
                        third as String,
                        userFilter
                    )
                )
            }
            else -> {
                // Reached for any kind other than 0 to 3. Here first is the fragment, second the
                // reason and third the reported User. The reason's enum name goes through the view
                // model to get its analytics value before the report is sent.
                val fragment = first as ProfileFragment
                val userReportReason = second as UserReportReason
                fragment.trackEventWithCallback(AnalyticsEvent.REPORT) {
                    putString(
                        UserProfileEvent.REASON,
                        fragment.reportUserViewModel.profileAnalyticsValue(userReportReason.name)
                    )
                }
                fragment.reportUserViewModel.reportUser(third as User, userReportReason)
            }
        }
    }
}
