package co.jaltavo.app.feature.share.ui.directrecommendation

import V3.SocialSliderBinding
import app.share.social.ShareHelper
import co.jaltavo.app.core.model.share.ShareOption
import co.jaltavo.app.core.ui.buttons.QueueFollowButton
import co.jaltavo.app.core.ui.poster.PosterImage
import co.jaltavo.app.core.ui.poster.PosterView
import co.jaltavo.app.core.ui.user.UserItemView
import co.jaltavo.app.feature.share.ui.directrecommendation.adapter.DirectRecommendationAdapter
import org.koin.android.ext.android.inject

/**
 * Names the direct recommendation sheet, its adapter and SheetActionHandler use (the lowered
 * code's) for members that stand in the build under other names.
 */
internal val DirectRecommendationBottomSheet.recommendationViewModel get() = viewModel

internal val DirectRecommendationBottomSheet.injectedService: Lazy<ShareHelper> get() = inject()

/** The sheet passes the option first and the encoded image as the share's image. */
internal fun DirectRecommendationViewModel.onShareTapped(option: ShareOption, titleId: String, image: String) =
    onShareTapped(titleId, image, option)

internal fun PosterView.setPosterViewData(data: PosterImage?) { posterViewData = data }

internal var DirectRecommendationAdapter.items
    get() = list
    set(value) { list = value }

internal var UserItemView.enableStatusButton: Boolean
    get() = binding.followButton.isEnabled
    set(value) = setEnableStatusButton(value)

internal var QueueFollowButton.stateText: CharSequence
    get() = text
    set(value) { text = value }

/** The slider's six icons, in the order the sheet binds them. */
internal val SocialSliderBinding.primaryButton get() = firstIcon
internal val SocialSliderBinding.secondaryButton get() = secondIcon
internal val SocialSliderBinding.copyLinkButton get() = thirdIcon
internal val SocialSliderBinding.snapchatButton get() = fourthIcon
internal val SocialSliderBinding.twitterButton get() = fifthIcon
internal val SocialSliderBinding.moreOptionsButton get() = sixthIcon
