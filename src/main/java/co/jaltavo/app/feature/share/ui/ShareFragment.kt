/*
 * Runs the share screen for a piece of content or a profile: each load state from the view model
 * picks the retry, progress or content panel, and once a header view is known the share rows are
 * wired to it. The Facebook and Instagram story rows share a rounded snapshot of the header, while
 * the other rows pass the content's shareable id to ShareOptionClickListener. Story shares start
 * for a result, and a RESULT_OK result is mapped from its request code to a ShareTarget and
 * reported to the view model. The own-profile path calls addHeaderView before setupShareOptions,
 * so the header exists before any row can read it.
 */
package co.jaltavo.app.feature.share.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.userprofile.ShareTarget
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.LinkSpec
import co.jaltavo.app.core.ui.bind
import co.jaltavo.app.core.ui.extensions.roundCorners
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.share.R
import V3.FragmentShareBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.share.social.ShareHelper
import analytics.ScreenViewObserver

class ShareFragment : BaseFragment2(R.layout.fragment_share) {
    /**
     * The view model receives navArgs.params as its parameter, resolved on first access.
     */
    override val viewModel: ShareViewModel by viewModel { parametersOf(navArgs.params) }
    private val binding: FragmentShareBinding by viewBinding(FragmentShareBinding::bind)
    internal val navArgs: ShareFragmentArgs by navArgs()

    /**
     * This is the Lazy from inject, so the helper is only resolved when a row first reads
     * shareUtils.value.
     */
    internal val shareUtils = inject<ShareHelper>()

    /**
     * Assigned in addHeaderView and read by getHeaderBitmap, so it must be set before a story row
     * is tapped on a laid-out view.
     */
    private lateinit var headerView: ViewGroup

    fun addHeaderView(header: ViewGroup, bottomPadding: Int) {
        headerView = header
        // Index 0 puts the header above all other children of the container. Only the bottom
        // margin is set, to bottomPadding; the others keep the fresh params' values.
        binding.headerContainer.addView(header, 0, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            .apply { setMargins(leftMargin, topMargin, rightMargin, bottomPadding) })
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results count, so a cancelled share reports nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Each companion request code maps to its own target; for example, 50507 gives
            // INSTAGRAM, and any unknown code falls back to OTHER.
            val target = when (requestCode) {
                REQUEST_TWITTER -> ShareTarget.TWITTER
                REQUEST_FACEBOOK -> ShareTarget.FACEBOOK
                REQUEST_INSTAGRAM -> ShareTarget.INSTAGRAM
                else -> ShareTarget.OTHER
            }

            viewModel.onShareSuccess(target)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracking is tied to the view's lifecycle, so it is registered again each time the view
        // is recreated.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.SHARE))

        binding.apply {
            backButton.bind { requireActivity().onBackPressedDispatcher.onBackPressed() }
            retryView.setRetryClickListener { viewModel.retry() }
        }

        // Each content's state decides which of retry, progress or content is shown; its handler
        // adds the header and wires the share rows.
        observe(viewModel.commentState, ShareActionHandler(1, this))

        observe(viewModel.titleState, ShareActionHandler(2, this))

        observe(viewModel.userState, ShareActionHandler(3, this))

        observe(viewModel.shareEvent, ShareActionHandler(4, this))

        observe(viewModel.meState) { (me) ->
            val shareableId = me?.handle
            // Only a profile with a handle gets a header and rows. The handle is the shareable id,
            // and passing no title keeps the view-title button hidden.
            if (shareableId != null) {
                // The own profile's card is the header whose picture the rows share, as a user's is.
                addHeaderView(ShareUserView(requireContext()).apply { setUser(me!!) }, resources.getDimensionPixelOffset(R.dimen.margin_large))
                setupShareOptions(shareableId, null)
            }
        }
    }

    internal fun renderState(state: LoadState) {
        binding.apply {
            // Error, Loading and Idle each show exactly one panel, and any other state hides all
            // three. The error type is passed to the retry view only when it is shown.
            retryView.isVisible = state is LoadState.Error
            if (state is LoadState.Error) {
                retryView.setError(state.errorType)
            }
            progressBar.isVisible = state is LoadState.Loading
            contentLayout.isVisible = state is LoadState.Idle
        }
    }

    internal fun getHeaderBitmap(): Bitmap? {
        // Returns null until the view exists and has been laid out, because drawToBitmap needs a
        // measured view. In that case the story rows skip the share without any message.
        return if (view?.isLaidOut == true) {
            headerView.drawToBitmap().roundCorners(
                resources.getDimension(R.dimen.content_corner_radius),
            )
        } else {
            null
        }
    }

    internal fun setupShareOptions(contentShareableId: String, title: Title?) {
        binding.apply {
            // Both story rows use buildStoryIntent and differ only in its flag, error text and
            // request code.
            facebookStoriesItem.bind { getHeaderBitmap()?.let { startShareIntent(REQUEST_FACEBOOK, R.string.activity_not_found_facebook, shareUtils.value.buildStoryIntent(it, false)) } }
            instagramStoriesItem.bind { getHeaderBitmap()?.let { startShareIntent(REQUEST_INSTAGRAM, R.string.activity_not_found_instagram, shareUtils.value.buildStoryIntent(it, true)) } }
            snapchatItem.setOnClickListener(createShareClickListener(ShareOption.SNAPCHAT, contentShareableId))
            twitterItem.setOnClickListener(createShareClickListener(ShareOption.TWITTER, contentShareableId))
            messagesItem.setOnClickListener(createShareClickListener(ShareOption.MESSAGES, contentShareableId))
            copyLinkItem.setOnClickListener(createShareClickListener(ShareOption.COPY_LINK, contentShareableId))
            moreOptionsItem.setOnClickListener(createShareClickListener(ShareOption.MORE_OPTIONS, contentShareableId))
        }

        binding.viewTitleButton.apply {
            // The button is visible only when a title is given.
            isVisible = title != null
            if (title != null) {
                setOnClickListener { viewModel.onTitleClick(title) }
            }
        }
    }

    private fun createShareClickListener(share: ShareOption, contentShareableId: String) =
        LinkSpec(onClick = ShareOptionClickListener(this, share, contentShareableId))

    /**
     * If no installed activity resolves the intent, a short toast with errorMessage appears
     * instead. Otherwise the result comes back through onActivityResult under requestCode.
     */
    internal fun startShareIntent(requestCode: Int, @StringRes errorMessage: Int, shareIntent: Intent) = when (shareIntent.resolveActivity(requireContext().packageManager)) {
        null -> Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        else -> startActivityForResult(shareIntent, requestCode)
    }

    companion object {
        /**
         * The codes are distinct so that onActivityResult can tell the share targets apart.
         */
        private const val REQUEST_TWITTER = 50506
        private const val REQUEST_INSTAGRAM = 50507
        private const val REQUEST_FACEBOOK = 50508

        /**
         * Builds a SHARE-namespace event that carries contentId and logs it at once. It can be
         * called from Java as a static method.
         */
        @JvmStatic
        fun trackEvent(event: AnalyticsEvent, contentId: String) {
            ReportingEventBuilder(AnalyticsNamespace.SHARE, event)
                .apply {
                    this.contentId = contentId
                }.build().apply {
                    AnalyticsTracker.logEvent(this)
                }
        }
    }
}
