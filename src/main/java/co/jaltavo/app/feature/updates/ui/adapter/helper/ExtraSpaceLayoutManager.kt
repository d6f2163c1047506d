/*
 * A vertical LinearLayoutManager that always reports the fixed extra layout space it was
 * constructed with.
 */
package co.jaltavo.app.feature.updates.ui.adapter.helper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ExtraSpaceLayoutManager(
    context: Context,
    private val extraSpace: Int,
) : LinearLayoutManager(context) {
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return extraSpace
    }
}
