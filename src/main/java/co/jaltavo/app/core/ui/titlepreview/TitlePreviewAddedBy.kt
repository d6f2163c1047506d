/*
 * Shows which friends added a title: a line joining their handles, a count line, and a row of
 * avatar images sized to fit the screen width, ending in an overflow counter when friends are left
 * out. addedByFriends must be assigned before updateAddedByFriends is called, or the lateinit
 * property throws. updateAddedByFriends rebuilds the avatar row each time it runs, using
 * getMaxFacepileFriends to decide how many images fit.
 */
package co.jaltavo.app.core.ui.titlepreview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.SingleTextBinding
import app.ui.binding2.TitlePreviewAddedByBinding
import app.ui.binding2.UserImageBinding
import co.jaltavo.app.core.ui.extensions.getDimensionPixelSize
import app.friends2.AddedByFriends
import app.ui.mapper.TitleActionMapper

class TitlePreviewAddedBy @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    lateinit var addedByFriends: AddedByFriends

    val binding = TitlePreviewAddedByBinding.inflate(LayoutInflater.from(context), this)

    fun setHorizontalMargin(margin: Int) {
        // Replaces any earlier layout params on the root with new full-width, wrap-height ones, so
        // margins set elsewhere are lost.
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, 0, margin, 0)
        }
    }

    fun setOnTapListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun updateAddedByFriends() {
        binding.secondaryText.text =
            context.getString(2132017196, addedByFriends.totalUsersFollowingAndWatched)

        // Joins handles with ", ", and while the accumulated text is still blank the next handle
        // replaces it, so leading blank handles add no stray comma.
        binding.primaryText.text = addedByFriends.friends.map { it.handle }.reduce { acc, s -> if (acc.isBlank()) s else "$acc, $s" }

        // Example with room for 5 images: 6 friends gives maxFriends 5, and 5 + 1 == 6 takes all 6
        // with no counter; 8 friends takes 5 and leaves 3 for the counter; 3 friends takes all 3.
        val maxFriends = minOf(getMaxFacepileFriends(), addedByFriends.friends.size)
        // When only a single friend would be left over, show it instead of the remaining counter
        val allowedFriends = addedByFriends.friends.take(
            if (maxFriends + 1 == addedByFriends.friends.size) maxFriends + 1 else maxFriends
        )
        binding.layout.apply {
            val inflater = LayoutInflater.from(context)
            // Clears the previous row so that repeated calls don't append duplicate images.
            removeAllViews()
            this@TitlePreviewAddedBy.let {
                val margin = it.getDimensionPixelSize(2131166303)
                val imageSize = it.getDimensionPixelSize(2131165298)
                val imageDeprecationSize = it.getDimensionPixelSize(2131166305)
                allowedFriends.forEachIndexed { index, friend ->
                    UserImageBinding.inflate(inflater)
                        .also { imageBinding ->
                            val image = imageBinding.root
                            addView(image)
                            // Only images after the first get a leading margin, matching the
                            // separate count for the first image in getMaxFacepileFriends.
                            image.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize).also { params ->
                                if (index != 0) {
                                    params.setMargins(margin, 0, 0, 0)
                                }
                            }
                            imageBinding.avatar.apply {
                                // ratingState stays null when the friend has no newTitleAction.
                                ratingState = friend.newTitleAction?.let { TitleActionMapper.mapTitleActionType(it) }
                                loadImage(friend.pictureUrl)
                            }
                        }
                }

                // The counter appears only when at least two friends are hidden, because a single
                // leftover friend was already shown by the take above.
                if (allowedFriends.size + 1 < addedByFriends.friends.size) {
                    SingleTextBinding.inflate(inflater)
                        .also { deprecationBinding ->
                            val deprecation = deprecationBinding.root
                            addView(deprecation)
                            deprecation.layoutParams = LinearLayout.LayoutParams(imageDeprecationSize, imageSize).also { params ->
                                params.setMargins(margin, 0, 0, 0)
                            }
                        }
                        .text
                        .also {
                            // Formats the number of hidden friends into the string resource, for
                            // example 8 friends with 5 shown gives 3.
                            it.text = context.getString(2132017195, addedByFriends.friends.size - allowedFriends.size)
                        }
                }
            }
        }
    }

    /**
     * Uses the full system display width, not this view's width. Example: width 1080, counter 100,
     * end padding 40, image 80, margin 8 gives (1080 - 100 - 40 - 80) / 88 = 9 by integer
     * division, plus 1 for the first image, so 10.
     */
    private fun getMaxFacepileFriends(): Int {
        val facepileImageMargin = getDimensionPixelSize(2131166303)
        val facepileImageSize = getDimensionPixelSize(2131165298)
        val deprecationImageSize = getDimensionPixelSize(2131166305)
        val endPadding = getDimensionPixelSize(2131166306)
        // The first image needs no leading margin, so it is counted separately
        return ((Resources.getSystem().displayMetrics.widthPixels - deprecationImageSize - endPadding - facepileImageSize) / (facepileImageSize + facepileImageMargin)) + 1
    }
}
