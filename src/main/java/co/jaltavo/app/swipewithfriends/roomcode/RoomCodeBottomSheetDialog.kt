/*
 * Shows the user's own room code and lets them type another code to join a game. The code label
 * stays hidden behind a progress bar until a code arrives, either from the navigation argument or
 * from a fetch by the view model. Observers then fill in the code, navigate to a collaborator game
 * once joining yields one, and report errors. The listeners hold the fragment and reach into its
 * binding and view model, so they rely on the view already being created.
 */
package co.jaltavo.app.swipewithfriends.roomcode

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.filter.ui.BottomSheetExpander
import co.jaltavo.app.feature.swipewithfriends.R
import co.jaltavo.app.feature.swipewithfriends.databinding.FragmentRoomCodeBinding
import dialogs.showDialog
import navigation.NavigationActions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomCodeBottomSheetDialog : BaseFragment(R.layout.fragment_room_code) {
    val binding: FragmentRoomCodeBinding by viewBinding(FragmentRoomCodeBinding::bind)
    override val viewModel: RoomCodeViewModel by viewModel()
    val gameRouter: NavigationActions by inject()

    private val args by navArgs<RoomCodeBottomSheetDialogArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener(BottomSheetExpander(5))

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.myRoomCodeValue.isVisible = false
        binding.roomCodeProgressBar.isVisible = true

        binding.submitButton.setOnClickListener(JoinClickListener(this))
        // The cap counts every character typed, spaces included.
        binding.codeInput.filters = arrayOf(InputFilter.LengthFilter(7))
        binding.codeInput.addTextChangedListener(RoomCodeTextWatcher(binding.codeInput, binding.submitButton))

        binding.myRoomCodeValue.setOnLongClickListener(CopyCodeListener(this))

        // A null argument means no code was passed, so one is fetched instead.
        val existingCode = args.roomCode
        if (existingCode != null) {
            showRoomCode(existingCode)
        } else {
            viewModel.fetchRoomCode()
        }

        // The null assertions here and below throw if either LiveData emits null.
        observe(viewModel.roomCodeLiveData) { showRoomCode(it!!) }
        observe(viewModel.gameLiveData) { game ->
            findNavController().navigate(gameRouter.toGame(GameType.Collaborator, game!!))
        }

        // Join errors show under the input and stop the progress bar, while room code errors open
        // a dialog and leave the progress bar as it is.
        viewModel.gameErrors.observe(viewLifecycleOwner) { error ->
            binding.inputLayout.error = getString(error.messageRes)
            binding.roomCodeProgressBar.isVisible = false
        }
        viewModel.roomCodeErrors.observe(viewLifecycleOwner) { error ->
            requireContext().showDialog {
                setMessage(getString(error.messageRes))
            }
        }
    }

    /**
     * For "AB12" the label reads "A B 1 2", and the copy listener strips it back to "AB12".
     */
    fun showRoomCode(code: RoomCode) {
        // Characters of the code are shown separated by spaces
        binding.myRoomCodeValue.text = code.roomCode.toList().joinToString(" ")
        binding.myRoomCodeValue.isVisible = true
        binding.roomCodeProgressBar.isVisible = false
        // This clears any earlier join error.
        binding.inputLayout.error = null
    }
}
