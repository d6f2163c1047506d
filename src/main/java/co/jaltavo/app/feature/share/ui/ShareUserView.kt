/*
 * Profile card showing an avatar with its verification marks, the display name, the handle
 * formatted through a string resource, and a subtitle built by ShareHelper.
 */
package co.jaltavo.app.feature.share.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.feature.share.R
import V3.ShareUserBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.share.social.ShareHelper

class ShareUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * As a KoinComponent, the view resolves ShareHelper itself, lazily, on the first setUser call.
     */
    private val shareUtils: ShareHelper by inject()

    private val binding = ShareUserBinding.inflate(LayoutInflater.from(context), this)

    fun setUser(user: User) {
        binding.apply {
            avatarImage.apply {
                verified = user.isVerified
                verificationType = user.verificationType
                loadImage(user.pictureUrl)
            }
            detailText.text = user.displayName
            nameText.text = resources.getString(R.string.username, user.handle)
            subtitleText.text = shareUtils.getShareUserText(user)
        }
    }
}
