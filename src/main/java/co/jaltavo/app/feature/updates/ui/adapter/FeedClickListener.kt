/*
 * Forwards every click on its view to the holder's title callback, along with the isSecondary flag
 * set at construction.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import android.view.View

internal class FeedClickListener(
    private val holder: TitleViewHolder,
    private val isSecondary: Boolean = false,
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.onTitleClicked(holder.title, isSecondary)
    }
}
