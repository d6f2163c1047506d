/*
 * Loads every binding class named in the table, inflates it under Theme_Queue and records each
 * failure as a line of text, so one run reports all broken bindings instead of stopping at the
 * first. Entries with a null layout go through the class's own static inflate, chosen and fed by
 * reflection. Entries with a layout name resolve that name to a resource id, inflate it into a
 * detached FrameLayout and call the static bind(View). Any Exception on either path, from a
 * missing class to a view the binding can't find, becomes a failure entry, with reflection's
 * wrapper stripped to show the real cause.
 */
package co.jaltavo.app.core.ui

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import co.jaltavo.app.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every view-binding class in the build inflates its layout under the app theme: a layout that
 * lacks a view the binding looks up, or holds one of another type, makes inflate (or bind) throw.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    /** Binding class to its layout; null where the binding has its own static inflate. */
    private val bindings = listOf(
        "V3.FragmentShareBinding" to "fragment_share",
        "co.jaltavo.app.feature.copypaste.databinding.BottomSheetSwapTitleBinding" to "bottom_sheet_swap_title",
        "co.jaltavo.app.feature.discover.databinding.FragmentDiscoverBinding" to "fragment_discover",
        "co.jaltavo.app.feature.main.databinding.FragmentTitlePreviewBinding" to "fragment_title_preview",
        "co.jaltavo.app.feature.streamingproviders.databinding.FragmentStreamingProvidersBinding" to "fragment_streaming_providers",
        "co.jaltavo.app.feature.swipewithfriends.databinding.FragmentSwipeWithFriendsBinding" to "fragment_swipe_with_friends",
        "co.jaltavo.app.feature.welcome.databinding.FragmentTopTitlesBinding" to "fragment_top_titles",
        "databinding.FilterItemBinding" to "filter_item",
        "databinding.FragmentStreamingProvidersBottomSheetBinding" to "fragment_streaming_providers_bottom_sheet",
        "app.binding2.SheetFilterBinding" to "sheet_filter",
        "app.binding2.TextInputBinding" to "text_input",
        "app.binding2.ToolbarAnimationBinding" to "toolbar_animation",
        "app.ui.binding.CommentsBinding" to "comments",
        "app.ui.binding.ImageRecyclerBinding" to "image_recycler_action",
        "app.ui.binding.SearchPagerBinding" to "search_pager",
        "app.ui.binding.SearchTabsBinding" to "search_tabs",
        "app.ui.binding.TextRecyclerBinding" to "text_recycler",
        "app.ui.binding.ToolbarRecyclerBinding" to "toolbar_recycler",
        "app.ui.binding.ToolbarRecyclerListBinding" to "toolbar_recycler_list",
        "app.ui.binding2.AvatarBadgeLayer" to "avatar_badge_layer",
        "app.ui.binding2.AvatarInitialsLayer" to "avatar_initials_layer",
        "app.ui.binding2.AvatarPillLayoutBinding" to null,
        "app.ui.binding2.BannerAdContainerBinding" to null,
        "app.ui.binding2.BannerAdSectionBinding" to null,
        "app.ui.binding2.ChipGroupScrollBinding" to null,
        "app.ui.binding2.CommentInputBinding" to null,
        "app.ui.binding2.ContentCardBinding" to null,
        "app.ui.binding2.ContentImageBinding" to null,
        "app.ui.binding2.CropLayoutBinding" to null,
        "app.ui.binding2.EmptyFeedBinding" to null,
        "app.ui.binding2.ErrorRetryBinding" to null,
        "app.ui.binding2.FilterItemBinding" to null,
        "app.ui.binding2.FullScreenAdOverlayBinding" to null,
        "app.ui.binding2.PhoneInputBinding" to null,
        "app.ui.binding2.PosterItemBinding" to null,
        "app.ui.binding2.PostActionsBinding" to null,
        "app.ui.binding2.PostItemBinding" to null,
        "app.ui.binding2.PrimaryButtonsCardBinding" to "primary_buttons_card",
        "app.ui.binding2.PromotionTooltipBinding" to null,
        "app.ui.binding2.ReactionsBinding" to null,
        "app.ui.binding2.ReactionsPickerBinding" to null,
        "app.ui.binding2.RelativeLayoutBinding" to null,
        "app.ui.binding2.SearchBinding" to null,
        "app.ui.binding2.SecondaryButtonsCardBinding" to "secondary_buttons_card",
        "app.ui.binding2.SingleTextBinding" to null,
        "app.ui.binding2.SkinTonePickerBinding" to null,
        "app.ui.binding2.SkinTonePickerBinding2" to null,
        "app.ui.binding2.SquashedUserBinding" to null,
        "app.ui.binding2.StreamingProviderItemBinding" to null,
        "app.ui.binding2.StrokedTextBinding" to null,
        "app.ui.binding2.ToolbarBinding" to null,
        "app.ui.binding2.TooltipContentBinding" to "tooltip_content",
        "app.ui.binding2.TitlePlayerBinding" to null,
        "app.ui.binding2.TitleItemBinding" to null,
        "app.ui.binding2.TitleItemBinding2" to null,
        "app.ui.binding2.TopTitleItemBinding" to null,
        "app.ui.binding2.TwoButtonsDialogBinding" to null,
        "app.ui.binding2.TwoButtonsTextBinding" to null,
        "app.ui.binding2.TwoTextItemBinding" to null,
        "app.ui.binding2.UserImageBinding" to null,
        "app.ui.binding2.UserItemBinding" to null,
        "app.ui.binding2.VideoAdOverlayBinding" to null,
        "app.ui.binding2.WebPageBinding" to null,
        "app.ui.binding3.ButtonsToolbarBinding" to "buttons_toolbar",
        "app.ui.binding3.EmojiPickerBinding" to "emoji_picker",
        "app.ui.binding3.FormScreenBinding" to "form_screen",
        "app.ui.binding3.ListScreenBinding" to "list_screen",
        "app.ui.binding3.PhoneEntryBinding" to "phone_entry",
        "app.ui.binding3.TextInputFormBinding" to "text_input_form",
        "app.ui.binding3.ToolbarFormBinding" to "toolbar_form",
        "app.ui.binding3.TwoButtonFormBinding" to "two_button_form",
        "app.ui.binding3.WebViewScreenBinding" to "web_view_screen",
        "app.ui.binding4.ListToolbarBinding" to "list_toolbar",
        "ui.binding.FormBinding" to "form",
        "ui.binding.ListScreenBinding" to "list_screen_motion",
        "ui.binding.SearchBinding" to "search_list",
        "V3.ShareDialogBinding" to null,
        "V3.ShareTitleBinding" to null,
        "V3.ShareTitleThumbnailBinding" to null,
        "app.binding.AvatarCardBinding" to null,
        "app.binding.FriendItemBinding" to null,
        "app.binding.FriendsFragmentBinding" to "friends_fragment",
        "app.binding.FriendsHeaderBinding" to null,
        "app.binding.GameInfoContentBinding" to null,
        "app.binding.LabsMessageContentBinding" to null,
        "app.binding3.EmptyFeedBinding" to null,
        "app.binding3.ReviewPromptBinding" to null,
        "app.binding3.TitlePromptBinding" to null,
        "app.binding3.VideoBackgroundBinding" to null,
        "app.ui.binding.ActionCardBinding" to null,
        "app.ui.binding.BannerAdBinding" to null,
        "app.ui.binding.BottomSheetBinding" to null,
        "app.ui.binding.ButtonImageBinding" to null,
        "app.ui.binding.CommunityFilterBinding" to null,
        "app.ui.binding.ExpandableTextBinding" to null,
        "app.ui.binding.FilterGroupBinding" to null,
        "app.ui.binding.IconLabelBinding" to null,
        "app.ui.binding.IconLabelLinearBinding" to null,
        "app.ui.binding.PostTitleItemBinding" to null,
        "app.ui.binding.PosterBinding" to null,
        "app.ui.binding.ProfileButtonsBinding" to null,
        "app.ui.binding.ProfileToolbarBinding" to null,
        "app.ui.binding.RecyclerListBinding" to null,
        "app.ui.binding.TextBinding" to null,
        "app.ui.binding.TitlePreviewActionsBinding" to null,
        "app.ui.binding.TitlePreviewSectionBinding" to null,
        "app.ui.binding.TitlePreviewTextBinding" to null,
        "app.ui.binding2.BottomSheetHandleBinding" to null,
        "app.ui.binding2.BottomSheetPagerBinding" to null,
        "app.ui.binding2.BottomSheetTabsBinding" to null,
        "app.ui.binding2.CardBinding" to null,
        "app.ui.binding2.DualButtonBinding" to null,
        "app.ui.binding2.DualTextBinding" to null,
        "app.ui.binding2.ImageViewBinding" to null,
        "app.ui.binding2.PlayerBinding" to null,
        "app.ui.binding2.SettingsRowBinding" to null,
        "app.ui.binding2.SingleButtonBinding" to null,
        "app.ui.binding2.TitleSubtitleBinding" to null,
        "app.ui.binding2.TwoButtonTextBinding" to null,
        "app.ui.binding3.ScrollableTextBinding" to "scrollable_text",
        "app.ui.binding3.WelcomeOnboardingBinding" to null,
        "app.ui.binding4.ButtonFrameBinding" to null,
        "app.ui.binding4.ConstraintItemBinding" to null,
        "app.ui.binding4.LinearItemBinding" to null,
        "app.ui.binding4.PlayerCardBinding" to null,
        "co.jaltavo.app.feature.country.databinding.BottomSheetCountriesBinding" to "bottom_sheet_countries",
        "co.jaltavo.app.feature.settings.databinding.FragmentLegalBinding" to "fragment_legal",
        "co.jaltavo.app.feature.settings.databinding.SettingsItemBinding" to null,
        "co.jaltavo.app.feature.share.databinding.ShareItemBinding" to null,
        "co.jaltavo.app.feature.splash.databinding.FragmentSplashBinding" to "fragment_splash",
        "co.jaltavo.app.feature.swipewithfriends.databinding.FragmentRoomCodeBinding" to "fragment_room_code",
        "co.jaltavo.app.feature.welcome.databinding.FragmentCopyPasteBinding" to "fragment_copy_paste",
        "co.jaltavo.app.feature.welcome.databinding.FragmentLinkSentBinding" to "fragment_link_sent",
        "co.jaltavo.app.feature.welcome.databinding.FragmentPasswordResetBinding" to "fragment_password_reset",
        "co.jaltavo.app.feature.welcome.databinding.FragmentPhoneVerificationBinding" to "fragment_phone_verification",
        "co.jaltavo.app.feature.welcome.databinding.FragmentSignOnEmailBinding" to "fragment_sign_on_email",
        "co.jaltavo.app.feature.welcome.databinding.FragmentSignUpBinding" to "fragment_sign_up",
        "co.jaltavo.app.feature.welcome.databinding.FragmentSignUpDoneBinding" to "fragment_sign_up_done",
        "databinding.DirectRecommendationItemBinding" to null,
        "app.binding3.FeedPostBinding" to null,
        "app.binding3.TitlePreviewBinding" to null,
        "app.ui.binding.ProfileBinding" to "fragment_profile",
        "app.ui.binding2.CommentsProgressBinding" to null,
        "app.ui.binding2.ContainerBinding" to null,
        "app.ui.binding2.FeedTitleBinding" to null,
        "app.ui.binding2.ImageTextBinding" to null,
        "app.ui.binding2.TitlePreviewAddedByBinding" to null,
        "app.ui.binding2.TitlePreviewCommentsBinding" to null,
        "app.ui.binding2.TitlePreviewVideoBinding" to null,
        "co.jaltavo.app.feature.main.databinding.FragmentToolbarAndEpoxyListBinding" to "fragment_blocked_users",
        "databinding.ViewholderCountryBinding" to null,
        "databinding.FragmentSetNewPasswordBinding" to "fragment_set_new_password",
        "databinding.ViewTitleResultBinding" to null,
        "ui.binding.TextBinding" to null,
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        // Layouts that use theme attributes, or widgets that require an app theme, only inflate
        // under a themed context, so the wrapper gives the views Theme_Queue instead of the plain
        // Application's theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Queue)
        // The inflater is taken from the themed context, so every view it creates sees that theme.
        val inflater = LayoutInflater.from(context)
        // A passing entry yields null and drops out of mapNotNull; a failing one yields "class
        // name: cause", where an InvocationTargetException is replaced by the exception thrown
        // inside inflate or bind.
        val failures = bindings.mapNotNull { (name, layout) ->
            try {
                // A class name that cannot be loaded throws ClassNotFoundException here, which is
                // listed like any other failure.
                val type = Class.forName(name)
                val binding = if (layout == null) inflate(type, context, inflater) else bind(type, context, inflater, layout)
                // AssertionError is an Error, not an Exception, so a null root escapes the catch
                // and ends the test at once rather than joining the list.
                assertNotNull("$name has no root", binding.root)
                null
            } catch (e: Exception) {
                "$name: ${(e as? InvocationTargetException)?.targetException ?: e}"
            }
        }
        // The message lists one failure per line and is only shown when the list is not empty.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** Takes inflate(inflater) when the binding has it, else inflate(inflater, parent[, false]). */
    private fun inflate(type: Class<*>, context: Context, inflater: LayoutInflater): ViewBinding {
        // type.methods holds public methods only. minBy picks the overload with the fewest
        // parameters, so inflate(LayoutInflater) wins over inflate(LayoutInflater, ViewGroup,
        // boolean). A class with no static inflate throws NoSuchElementException here, which is
        // recorded as a failure.
        val method = type.methods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) }
            .minBy { it.parameterCount }
        // Builds one argument per parameter by its type; for inflate(LayoutInflater, ViewGroup,
        // boolean) that gives the inflater, a new FrameLayout and false.
        val args = method.parameterTypes.map { param ->
            when {
                param == LayoutInflater::class.java -> inflater
                // A boolean parameter gets false; in the inflate(inflater, parent, attachToParent)
                // form this keeps the root out of the throwaway parent.
                param == Boolean::class.javaPrimitiveType -> false
                // This exact-ViewGroup case must come before the subclass case below: ViewGroup
                // also passes isAssignableFrom but is abstract, so building it through its
                // constructor would fail. A binding whose inflate demands a parent gets a fresh
                // FrameLayout.
                param == ViewGroup::class.java -> FrameLayout(context)
                // A narrower container type is built through its public (Context) constructor, and
                // getConstructor throws NoSuchMethodException if there is none. Any other
                // parameter type raises IllegalStateException naming it. Both end up listed as
                // failures.
                ViewGroup::class.java.isAssignableFrom(param) -> param.getConstructor(Context::class.java).newInstance(context)
                else -> error("${type.name}.inflate takes ${param.name}")
            }
        }
        // The method is static, so the receiver is null. An exception thrown inside inflate
        // arrives wrapped in InvocationTargetException, and a return value that is not a
        // ViewBinding fails the cast with ClassCastException.
        return method.invoke(null, *args.toTypedArray()) as ViewBinding
    }

    /** For bindings with bind(View) only: inflates the layout by name and binds it. */
    private fun bind(type: Class<*>, context: Context, inflater: LayoutInflater, layout: String): ViewBinding {
        // getIdentifier resolves the layout by name in the app's package and returns 0 when no
        // layout of that name exists.
        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
        // Turns a missing layout into a clear failure message instead of passing id 0 on to
        // inflate.
        check(id != 0) { "no layout $layout for ${type.name}" }
        // Passing a parent with attachToRoot false lets the root's layout_ attributes produce
        // LayoutParams while the root stays unattached; the parent is then discarded.
        val root = inflater.inflate(id, FrameLayout(context), false)
        // getMethod throws NoSuchMethodException if the class has no public bind(View). As the
        // class comment says, bind throws when the layout lacks a view it looks up or holds one of
        // another type.
        return type.getMethod("bind", View::class.java).invoke(null, root) as ViewBinding
    }
}
