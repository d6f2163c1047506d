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
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Queue)
        val inflater = LayoutInflater.from(context)
        val failures = bindings.mapNotNull { (name, layout) ->
            try {
                val type = Class.forName(name)
                val binding = if (layout == null) inflate(type, context, inflater) else bind(type, context, inflater, layout)
                assertNotNull("$name has no root", binding.root)
                null
            } catch (e: Exception) {
                "$name: ${(e as? InvocationTargetException)?.targetException ?: e}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** Takes inflate(inflater) when the binding has it, else inflate(inflater, parent[, false]). */
    private fun inflate(type: Class<*>, context: Context, inflater: LayoutInflater): ViewBinding {
        val method = type.methods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) }
            .minBy { it.parameterCount }
        val args = method.parameterTypes.map { param ->
            when {
                param == LayoutInflater::class.java -> inflater
                param == Boolean::class.javaPrimitiveType -> false
                param == ViewGroup::class.java -> FrameLayout(context)
                ViewGroup::class.java.isAssignableFrom(param) -> param.getConstructor(Context::class.java).newInstance(context)
                else -> error("${type.name}.inflate takes ${param.name}")
            }
        }
        return method.invoke(null, *args.toTypedArray()) as ViewBinding
    }

    /** For bindings with bind(View) only: inflates the layout by name and binds it. */
    private fun bind(type: Class<*>, context: Context, inflater: LayoutInflater, layout: String): ViewBinding {
        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
        check(id != 0) { "no layout $layout for ${type.name}" }
        val root = inflater.inflate(id, FrameLayout(context), false)
        return type.getMethod("bind", View::class.java).invoke(null, root) as ViewBinding
    }
}
