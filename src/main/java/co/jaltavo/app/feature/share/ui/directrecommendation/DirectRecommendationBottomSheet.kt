/*
 * Shows a sheet where a title from the navigation arguments can be recommended to searched users
 * or shared to social apps. Search text is debounced into the view model, and the view model's
 * result list, confirm state, dismiss and share streams are observed with handlers tagged by
 * index. A share tap logs analytics, renders one of two preview views to a bitmap, encodes it as
 * Base64 PNG under 1 MiB and hands it to the view model. A keyboard listener added in
 * onViewCreated and removed in onDestroyView, plus the dialog's show listener, keep the bottom
 * container above the keyboard.
 */
package co.jaltavo.app.feature.share.ui.directrecommendation

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.content.addOnScrolledToEnd
import co.jaltavo.app.core.ui.extensions.KeyboardVisibilityListener
import co.jaltavo.app.core.ui.extensions.addKeyboardVisibilityListener
import co.jaltavo.app.core.ui.extensions.roundCorners
import co.jaltavo.app.core.ui.extensions.toBase64Png
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.poster.PosterImage
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.share.R
import co.jaltavo.app.feature.share.databinding.BottomSheetDirectRecommendationBinding
import co.jaltavo.app.feature.share.ui.directrecommendation.adapter.DirectRecommendationAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.format.TitleFormatter
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.share.social.ShareHelper

class DirectRecommendationBottomSheet() : BaseFragment(R.layout.sheet_direct_recommendation) {
    internal val binding by viewBinding(BottomSheetDirectRecommendationBinding::bind)
    /**
     * The title comes from navArgs, so the view model can only be created once the fragment has
     * its arguments.
     */
    override val viewModel by viewModel<DirectRecommendationViewModel> { parametersOf(args.title) }

    private val args: DirectRecommendationBottomSheetArgs by navArgs()

    internal val adapter: DirectRecommendationAdapter by lazy {
        DirectRecommendationAdapter(onUserClick = SheetActionHandler(this, 1))
    }

    private val helper: ShareHelper by inject()

    private var keyboardListener: KeyboardVisibilityListener? = null

    fun adjustSheetPosition(
        scrollDownHolder: View?,
    ) {
        // Uses the given view if there is one, or else the dialog's app bar; with neither, the
        // position is left unchanged.
        val targetView = scrollDownHolder ?: (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.appbar) ?: return

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels

        val insets = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
        var imeHeight = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        if (imeHeight != 0) {
            // exclude the navigation bar from the keyboard inset
            val navBarHeight = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
            imeHeight -= navBarHeight
        }

        // Worked example: display height 2000 and target top 200 give 1800; with a container
        // height of 300 and no keyboard, y is 1500; with a 800 px keyboard inset minus a 100 px
        // navigation bar, y is 800.
        val bottomPosition = displayHeight - targetView.top
        binding.bottomContainer.y = (bottomPosition - binding.bottomContainer.height - imeHeight).toFloat()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The position can only be worked out once the dialog is shown and its views have been
            // laid out.
            setOnShowListener {
                adjustSheetPosition(null)
            }
        }

    override fun onDestroyView() {
        // Removes the listener from the content root's first child and clears the field, so the
        // null check in onViewCreated registers a new one for the next view.
        activity?.let {
            val listener = keyboardListener
            val content = it.findViewById<View>(android.R.id.content) as ViewGroup
            content.getChildAt(0).viewTreeObserver.removeOnGlobalLayoutListener(listener)
            keyboardListener = null
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DirectRecommendationBottomSheet.adapter
            // More users are loaded at the end of the list only while a search query is active.
            addOnScrolledToEnd { if (viewModel.searchQuery.isNotBlank()) viewModel.recommendedUsersLiveData.load(false) }
        }

        // Each stream gets a handler with its own index; the send button uses index 0, and the
        // adapter's user click uses index 1.
        observe(viewModel.recommendedUsersLiveData, SheetActionHandler(this, 2))
        observe(viewModel.confirmEnabled, SheetActionHandler(this, 3))
        observe(viewModel.dismissEvent, SheetActionHandler(this, 4))
        observe(viewModel.shareEvent, SheetActionHandler(this, 5))

        // Scrolling waits for the next layout pass, so the scroll is not lost while the keyboard
        // resizes the list.
        binding.searchView.editText?.setOnFocusChangeListener { v, hasFocus ->
            v.doOnLayout {
                // scroll the list back to the top once the search field is focused
                if (hasFocus) (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            }
        }

        // search
        binding.searchView.run {
            hint = "Search Users"

            ViewClickBinder.bind(this) { editText?.requestFocus() }

            // search bar input
            val mutableSearchQueryFlow = searchTextFlow
            val searchDelayMs = resources.getInteger(R.integer.search_delay_ms)
            // The delay is read from resources, so typing triggers one search after the user
            // pauses instead of one per keystroke.
            val debouncedSearchQueryFlow = mutableSearchQueryFlow.debounce(searchDelayMs.toLong())
            debouncedSearchQueryFlow
                .onEach { query ->
                    if (isAdded) {
                        viewModel.search(query)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Without a title the social buttons get no click listeners, because each share needs the
        // title id.
        args.title?.let { title ->
            val titleId = title.id
            binding.socialSlider.binding.primaryButton.setOnClickListener { share(ShareOption.MESSAGES, titleId) }
            binding.socialSlider.binding.secondaryButton.setOnClickListener { share(ShareOption.TWITTER, titleId) }
            binding.socialSlider.binding.copyLinkButton.setOnClickListener { share(ShareOption.COPY_LINK, titleId) }
            binding.socialSlider.binding.snapchatButton.setOnClickListener { share(ShareOption.SNAPCHAT, titleId) }
            binding.socialSlider.binding.twitterButton.setOnClickListener { share(ShareOption.TWITTER, titleId) }
            binding.socialSlider.binding.moreOptionsButton.setOnClickListener { share(ShareOption.MORE_OPTIONS, titleId) }
        }

        // The null check stops a second listener from being added if the view is created again
        // before onDestroyView has cleared the field.
        if (keyboardListener == null) {
            keyboardListener =
                activity?.addKeyboardVisibilityListener { adjustSheetPosition(null) }
        }

        binding.searchView.hint = "Search Users"

        // title data
        binding.poster.setPosterViewData(PosterImage.ExtraSmallPosterImage(args.title?.posterImage?.imageUrl))
        args.title?.let {
            binding.shareTitleStickerView.setTitle(it)
            binding.shareTitleThumbnailView.setTitle(it)
        }

        binding.titleName.text = args.title?.title

        binding.titleInfo.text = args.title?.let { TitleFormatter.summaryLine(it, resources) }

        // The send button uses the same handler type as the observers, with index 0 and no value.
        ViewClickBinder.bind(binding.send) { SheetActionHandler(this, 0)(null) }
    }

    /**
     * Snapchat and a null option use the sticker view, and every other option uses the thumbnail
     * view; both bitmaps get the same corner radius.
     */
    internal fun getShareImage(option: ShareOption?): Bitmap =
        when (option) {
            ShareOption.MESSAGES,
            ShareOption.TWITTER,
            ShareOption.COPY_LINK,
            ShareOption.MORE_OPTIONS -> {
                binding.shareTitleThumbnailView.drawToBitmap().roundCorners(resources.getDimension(R.dimen.one_grid_step))
            }
            ShareOption.SNAPCHAT,
            null -> {
                binding.shareTitleStickerView.drawToBitmap().roundCorners(resources.getDimension(R.dimen.one_grid_step))
            }
        }

    private fun share(
        option: ShareOption,
        titleId: String,
    ) {
        context?.vibrate(25, 10)

        // Copy link and more options are both logged as OTHER.
        val event = when (option) {
            ShareOption.MESSAGES -> AnalyticsEvent.MESSAGE
            ShareOption.TWITTER -> AnalyticsEvent.TWITTER
            ShareOption.SNAPCHAT -> AnalyticsEvent.SHARE_SNAPCHAT
            else -> AnalyticsEvent.OTHER
        }
        val builder = ReportingEventBuilder(AnalyticsNamespace.SHARE, event)
        builder.contentId = titleId
        AnalyticsTracker.track(builder.build())

        val shareImage = getShareImage(option)
        // The aspect ratio is taken from the full-size bitmap, so each scaled copy keeps the same
        // proportions.
        val aspectRatio = shareImage.height.toDouble() / shareImage.width
        var encodedImage = shareImage.toBase64Png()
        var scalePercent = 100
        // shrink the image in 10% steps until its encoded form fits in 1 MiB
        while (encodedImage.length > 1048576) {
            scalePercent -= 10
            // The scale is kept at 1% or more so the computed width never reaches zero or a
            // negative value.
            if (scalePercent < 1) {
                scalePercent = 1
            }
            val scaledWidth = shareImage.width.toDouble() * scalePercent / 100
            val scaledBitmap = Bitmap.createScaledBitmap(shareImage, scaledWidth.toInt(), (aspectRatio * scaledWidth).toInt(), false)
            // Corners are rounded again after scaling, so the radius stays one grid step at every
            // size.
            encodedImage = scaledBitmap.roundCorners(resources.getDimension(R.dimen.one_grid_step)).toBase64Png()
        }

        // The view model gets the option, the title id and the encoded image that fits the size
        // limit.
        viewModel.onShareTapped(option, titleId, encodedImage)
    }
}
