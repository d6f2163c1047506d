/*
 * Bottom sheet fragment that hosts a nested navigation graph for a title's community reviews. When
 * the dialog is created, a BottomSheetExpander becomes its show listener. After the view is
 * created, the sheet finds the nav host in its layout, inflates the review graph, sets its start
 * destination and passes on the title and feed stats from its own arguments. It has no view model
 * of its own.
 */
package co.jaltavo.app.feature.main.ui.comment.community

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.feature.filter.ui.BottomSheetExpander
import co.jaltavo.app.feature.main.R

class CommunityReviewSheet : BaseFragment(R.layout.community_review_sheet) {

    private val navArgs: CommunityReviewSheetArgs by navArgs()

    override val viewModel: BaseViewModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setOnShowListener(BottomSheetExpander(1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the nav host fragment is not found, navController is null and no graph is ever set.
        val navController = childFragmentManager.findFragmentById(R.id.navHostContainer)?.findNavController()
        // Inflates the nested graph and starts it with this sheet's arguments
        val navigationGraph = navController?.navInflater?.inflate(R.navigation.community_review_nav)
        if (navigationGraph != null) {
            navigationGraph.setStartDestination(R.id.community_review)
            // The bundle keys must match the argument names that the start destination reads, or
            // it will not receive the title and stats.
            navController?.setGraph(navigationGraph, bundleOf("title" to navArgs.title, "feedStats" to navArgs.feedStats))
        }
    }

    companion object

}
