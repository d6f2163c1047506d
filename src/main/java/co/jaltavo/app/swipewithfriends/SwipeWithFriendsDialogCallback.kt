/*
 * Applies results to the bottom sheet's views, with one class covering three results chosen by an
 * integer kind: a filter list, a fetched room code or an error. Each call returns Unit, whatever
 * the kind.
 */
package co.jaltavo.app.swipewithfriends

import android.view.View
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import dialogs.showDialog as createBasicOkDialog
import kotlinx.coroutines.launch

class SwipeWithFriendsDialogCallback constructor(
    private val dialog: SwipeWithFriendsBottomSheetDialog,
    private val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null list counts as zero filters for the badge but is still passed on to the
                // view model.
                val filters = value as List<Filter>?
                dialog.binding.filterCountDrawable.setNumberOfFilters(filters?.size ?: 0)

                dialog.viewModel.viewModelScope.launch {
                    dialog.viewModel.setFilters(
                        filters = filters,
                    )
                }
            }
            1 -> {
                // Joins the code's elements with single spaces, so elements A, B and C show as "A
                // B C".
                val items = (value as RoomCode).roomCode.toList()
                dialog.binding.myRoomCodeValue.text = items.joinToString(" ")
                dialog.binding.myRoomCodeValue.visibility = View.VISIBLE
                dialog.binding.roomCodeProgressBar.visibility = View.GONE
            }
            else -> {
                // The progress bar is hidden before the error dialog opens.
                dialog.binding.roomCodeProgressBar.visibility = View.GONE
                dialog.requireContext().createBasicOkDialog(
                    ErrorDialogAction(
                        dialog = dialog,
                        errorType = value as ErrorType
                    )
                )
            }
        }
        return Unit
    }
}
