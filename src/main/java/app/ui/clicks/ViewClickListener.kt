/*
 * Single View.OnClickListener whose integer kind selects one of eighteen numbered branches or a
 * fallback dialog, each casting target and payload to the types that branch expects. A kind paired
 * with the wrong objects throws ClassCastException at the first non-nullable cast. The clicked
 * view is forwarded only to listeners in branches 1, 3, 4, 5, 6 and 8. Branches that also close a
 * dialog or sheet differ in order: some notify before dismissing, others dismiss first.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.country.OptionsBottomSheet
import app.ui.binding2.PostActionsBinding
import app.ui.binding2.PostItemBinding
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.friends.Game
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import co.jaltavo.app.core.ui.buttons.QueuePinButton
import co.jaltavo.app.core.ui.buttons.QueueRatingButton
import co.jaltavo.app.core.ui.commentinput.CommentInputView
import co.jaltavo.app.core.ui.postitem.PostActionView
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.feature.badge.ui.BadgeDialogFragment
import co.jaltavo.app.feature.badge.ui.adapter.BadgeViewHolder
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockedViewModel
import co.jaltavo.app.feature.copypaste.ui.swap.TitleSwapView
import co.jaltavo.app.feature.friends.ui.GameInfoView
import co.jaltavo.app.feature.main.ui.profile.feedlist.adapter.PosterViewHolder
import co.jaltavo.app.feature.settings.ui.SettingsItem
import co.jaltavo.app.feature.settings.ui.adapter.SettingsViewHolder
import co.jaltavo.app.feature.share.R
import co.jaltavo.app.feature.share.ui.ShareFragment
import co.jaltavo.app.feature.share.ui.directrecommendation.adapter.DirectRecommendationViewHolder
import co.jaltavo.app.feature.updates.ui.adapter.PostViewHolder
import com.belrorix.creativekit.SnapCreative
import com.belrorix.creativekit.media.LaunchData
import dispatch.DispatchRunnable
import io.branch.referral.validators.IntegrationValidatorDialogRowItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sharing.ShareContent

/**
 * Shared click listener; [kind] selects the action that runs on [target] with [payload].
 */
class ViewClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Reports REMOVED to the button's listener, if one is set, before dismissing the
            // AppCompat dialog passed as payload.
            0 -> {
                val button = target as QueueMiniButton
                button.listener?.invoke(QueueMiniButton.QueueState.REMOVED)
                (payload as androidx.appcompat.app.AlertDialog).dismiss()
            }

            // Flips the pin state: PIN becomes UNPIN and any other state becomes PIN. The state
            // changes before the payload listener runs, so that listener already sees the new
            // state; a null payload skips it.
            1 -> {
                val button = target as QueuePinButton
                val isPinned = button.pinState == QueuePinButton.PinState.PIN
                button.setPinState(if (isPinned) QueuePinButton.PinState.UNPIN else QueuePinButton.PinState.PIN)
                (payload as View.OnClickListener?)?.onClick(v)
            }

            // Resets the button to UNRATED, then reports that same state to its listener, then
            // dismisses the payload dialog.
            2 -> {
                val state = QueueRatingButton.RatingState.UNRATED
                val button = target as QueueRatingButton
                button.setRatingState(state)
                button.listener?.invoke(state)
                (payload as androidx.appcompat.app.AlertDialog).dismiss()
            }

            // Dismisses the sheet before running the chosen option's listener, the reverse of the
            // order in branch 6.
            3 -> {
                val sheet = target as OptionsBottomSheet
                sheet.dismiss()
                (payload as OptionsBottomSheet.Option).clickListener.onClick(v)
            }

            // Branches 4 and 5 hand the view, its binding and the clicked view to static like
            // handlers.
            4 -> PostActionView.onLikeButtonClicked(target as PostActionView, payload as PostActionsBinding, v)
            5 -> PostItemView.onLikeButtonClick(target as PostItemView, payload as PostItemBinding, v)
            6 -> {
                // Runs the action's listener, if any, and only then dismisses the sheet given as
                // payload.
                val host = target as ReportOrEditBottomSheet.Action
                host.onClickListener?.onClick(v)
                (payload as ReportOrEditBottomSheet).dismiss()
            }

            // Payload is ignored in this branch.
            7 -> (target as CommentInputView).submitComment()
            8 -> {
                // Forwards the click to the listener after a short delay
                val runnable = DispatchRunnable(15, payload as View.OnClickListener?, v)
                // The runnable is queued on the target view with a 300 ms delay; the nullable cast
                // lets a null payload listener through.
                val base = target as View
                base.postDelayed(runnable, 300L)
            }

            9 -> {
                // Marks the dialog result SUCCESS before any badge work. Reading
                // viewModelLazy.value may create the view model on first access. The badge is
                // stored through the toggle use case's repository, then toggled on the view model,
                // and the dialog closes last.
                val fragment = target as BadgeDialogFragment
                fragment.setResult(EventResult.SUCCESS)
                val viewModel = fragment.viewModelLazy.value as BadgeUnlockedViewModel
                val badge = payload as Badge
                viewModel.badgeToggleUseCase.repository.setBadge(badge)
                viewModel.toggleBadge(badge)
                fragment.dismiss()
            }

            10 -> (target as BadgeViewHolder).badgeClick.invoke(payload as Badge)
            11 -> {
                // When target is null the click does nothing; otherwise the handler receives the
                // swap view's title.
                val handler = target as ((Any?) -> Any?)?
                handler?.invoke((payload as TitleSwapView).title)
            }

            // A null ctaClickListener makes this branch a no-op.
            12 -> (target as GameInfoView).ctaClickListener?.invoke(payload as Game)
            13 -> (target as PosterViewHolder).itemClick.invoke(payload as FeedItem)
            14 -> (target as SettingsViewHolder).itemClick.invoke(payload as SettingsItem)
            // Logs SHARE_SNAPCHAT with the title id, then builds sticker data from a map holding
            // one entry, "title" mapped to the title text.
            15 -> {
                val fragment = target as ShareFragment
                val title = payload as Title
                ShareFragment.trackEvent(AnalyticsEvent.SHARE_SNAPCHAT, title.id)
                val media = LaunchData.Builder().entries.apply {
                    put("title", title.title)
                }
                val json = JSONObject()
                val stickerMedia = try {
                    // Null values are skipped and array values become JSONArray. Example: a title
                    // "Dune" yields {"title":"Dune"}, which is then Base64-encoded as one unbroken
                    // line.
                    for ((key, value) in media) {
                        if (value == null) continue
                        if (value.javaClass.isArray) {
                            json.put(key, JSONArray(value))
                        } else {
                            json.put(key, value)
                        }
                    }
                    // Flag 2 is Base64.NO_WRAP, so the encoded JSON has no line breaks.
                    // R8's trailing null was the private constructor's synthetic marker.
                    LaunchData(
                        Base64.encodeToString(json.toString().toByteArray(), 2)
                    )
                } catch (_: JSONException) {
                    // If building the JSON fails, the share still goes out, with null sticker
                    // data.
                    null
                }
                val message = ShareContent.create(
                    fragment.getString(R.string.share_snapchat_message),
                    stickerMedia
                )
                // Sends the message through the SnapCreative API for the fragment's context;
                // requireContext throws if the fragment is not attached.
                SnapCreative.getApi(fragment.requireContext()).send(message, null)
            }

            16 -> (target as DirectRecommendationViewHolder).onUserClick.invoke(payload as User)
            // The payload may be null and is passed to the callback as is.
            17 -> (target as PostViewHolder).onUserClickListener.invoke(payload as String?)
            else -> {
                // Any kind outside 0 to 17 treats payload as a Context and shows a dialog that
                // back presses and outside touches cannot cancel, holding a centered link
                // TextView.
                val context = payload as Context
                val builder = AlertDialog.Builder(context)
                builder.setMessage("null\n")
                val linkView = TextView(context).apply {
                    // LinkMovementMethod makes taps on the HTML link text act as link clicks.
                    movementMethod = LinkMovementMethod.getInstance()
                    gravity = Gravity.CENTER_HORIZONTAL
                    text = Html.fromHtml("<a href=null</a>")
                }
                builder.setView(linkView)
                builder.setCancelable(false)
                // The empty handler still closes the dialog, because AlertDialog buttons dismiss
                // it by default.
                builder.setPositiveButton("OK") { _, _ -> }
                builder.create().show()
            }
        }
    }
}
