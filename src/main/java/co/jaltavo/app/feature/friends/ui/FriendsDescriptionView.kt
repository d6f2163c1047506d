/*
 * Inflates the friends header layout into this FrameLayout and offers one setter that writes the
 * given text into its title view.
 */
package co.jaltavo.app.feature.friends.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.FriendsHeaderBinding

class FriendsDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = FriendsHeaderBinding.inflate(LayoutInflater.from(context), this)

    fun setDescription(text: CharSequence) {
        binding.titleText.text = text
    }
}
