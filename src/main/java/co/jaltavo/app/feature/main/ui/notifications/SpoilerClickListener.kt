/*
 * Click listener that reveals a notification's hidden comment by fading out the spoiler button and
 * replacing it with the comment view of the held NotificationItemView, for every kind value.
 */
package co.jaltavo.app.feature.main.ui.notifications

import android.view.View
import co.jaltavo.app.core.ui.extensions.fadeOutAndReplace

class SpoilerClickListener(
    private val holder: NotificationItemView,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                holder.binding.buttonSpoiler.fadeOutAndReplace(holder.binding.comment)
            }

            else -> {
                holder.binding.buttonSpoiler.fadeOutAndReplace(holder.binding.comment)
            }
        }
    }
}
