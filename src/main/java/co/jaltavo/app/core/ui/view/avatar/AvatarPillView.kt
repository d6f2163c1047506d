/*
 * Shows up to three user avatars side by side with an optional count label, using one of two
 * inflated layers. defaultSize chooses the layer and the three UserImageViews that belong to it.
 * It is assigned from a styled attribute during init, so those views are in place before bindUsers
 * runs. bindUsers loads each avatar, and setUserCountText then overrides their visibility
 * according to the total count.
 */
package co.jaltavo.app.core.ui.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding2.AvatarPillLayoutBinding
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getStringResource

class AvatarPillView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
	
	private val binding = AvatarPillLayoutBinding.inflate(LayoutInflater.from(context), this)
	private var userImageViews: List<UserImageView>? = null
	var showVerifiedCircle = true
	
	/**
	 * The setter reapplies layer visibility and rebuilds the avatar list on every assignment, even
	 * when the value has not changed.
	 */
	var defaultSize = true
		set(value) {
			if (field != value) {
				field = value
			}
			binding.initialsLayer.apply {
				root.isVisible = defaultSize
			}
			binding.badgeLayer.apply {
				root.isVisible = !defaultSize
			}
			userImageViews = if (defaultSize) {
				listOf(binding.initialsLayer.avatar1, binding.initialsLayer.avatar2, binding.initialsLayer.avatar3)
			} else {
				listOf(binding.badgeLayer.avatar1, binding.badgeLayer.avatar2, binding.badgeLayer.avatar3)
			}
		}
	
	init {
		val array = context.obtainStyledAttributes(attrs, R.styleable.AvatarPillView)
		// Assigning here runs the setter, which fills userImageViews; attribute index 0 defaults
		// to true.
		defaultSize = array.getBoolean(0, true)
		array.recycle()
		clipChildren = false
	}
	
	/**
	 * Users past the third are ignored. An avatar with no user at its index is hidden, though
	 * setUserCountText may make it visible again.
	 */
	fun bindUsers(count: Int, users: List<User>) {
		userImageViews?.forEachIndexed { index, userImageView ->
			val user = users.getOrNull(index)
			userImageView.isVisible = user != null
			if (user != null) {
				userImageView.loadImage(user.pictureUrl)
				userImageView.verified = showVerifiedCircle && user.isVerified
				userImageView.verificationType = if(showVerifiedCircle) user.verificationType else null
			}
		}
		setUserCountText(count)
	}
	
	private fun setUserCountText(count: Int) {
		val textView = if (defaultSize) binding.initialsLayer.countText else binding.badgeLayer.countText
		// The ranges overlap and when takes the first match. A count of 1 shows one avatar, 2
		// shows two, 3 shows three, and 5 shows two avatars with the label formatted from 3. A
		// negative count matches no branch and leaves visibility as bindUsers set it.
		when (count) {
			in 0..1 -> {
				userImageViews?.getOrNull(0)?.isVisible = true
				userImageViews?.getOrNull(1)?.isVisible = false
				userImageViews?.getOrNull(2)?.isVisible = false
				
				textView.isVisible = false
			}
			in 1..2 -> {
				userImageViews?.getOrNull(0)?.isVisible = true
				userImageViews?.getOrNull(1)?.isVisible = true
				userImageViews?.getOrNull(2)?.isVisible = false
				textView.isVisible = false
			}
			in 2..3 -> {
				userImageViews?.getOrNull(0)?.isVisible = true
				userImageViews?.getOrNull(1)?.isVisible = true
				userImageViews?.getOrNull(2)?.isVisible = true
				textView.isVisible = false
			}
			in 3..Int.MAX_VALUE -> {
				userImageViews?.getOrNull(0)?.isVisible = true
				userImageViews?.getOrNull(1)?.isVisible = true
				userImageViews?.getOrNull(2)?.isVisible = false
				textView.isVisible = true
				textView.text = String.format(
					textView.getStringResource(2132017212),
					count - 2
				)
			}
		}
	}
	
	companion object
}
