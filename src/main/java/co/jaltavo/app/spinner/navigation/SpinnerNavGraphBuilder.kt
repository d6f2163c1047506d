/*
 * Builds the spinner's navigation graph with two destinations. The spinner destination reads
 * CustomSpinTitles left under "titles" in its back stack entry's saved state and hands them to
 * createSpinnerTitles. From them it derives the loading flag, count and entry point it passes to
 * Spinner. When no custom titles are present, those values fall back to the constructor values,
 * with loading read from a shared MutableState so it can change without a new builder. The second
 * destination shows the custom spin Content with the same controller.
 */
package co.jaltavo.app.spinner.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.spinner.customspin.Content
import co.jaltavo.app.spinner.customspin.CustomSpinTitles
import co.jaltavo.app.spinner.Spinner
import co.jaltavo.app.spinner.CountriesUiState
import app.result2.UpdateReactionResult

/**
 * Implementing the function type lets an instance be passed directly as the NavHost builder
 * lambda.
 */
internal class SpinnerNavGraphBuilder(
    private val createSpinnerTitles: (CustomSpinTitles?) -> Unit,
    private val navController: NavHostController,
    private val titles: List<Title>,
    private val titlesCount: Int,
    private val filters: List<Filter>,
    private val closeSpinner: () -> Unit,
    private val openTitle: (Title) -> Unit,
    private val openFilter: () -> Unit,
    private val loadMoreTitles: () -> Unit,
    private val queueStateChangeListener: (Title, QueueMediaButton.QueueState) -> Unit,
    private val updateActionLiveData: LiveData<CountriesUiState<UpdateReactionResult>>,
    private val entryPoint: SpinnerEntryPoint,
    private val hasFilters: Boolean,
    private val isLoading: MutableState<Boolean>
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(
            route = NavRoute.SpinnerRoute.route
        ) { backStackEntry ->
            val result by backStackEntry.savedStateHandle.getLiveData<CustomSpinTitles>("titles").observeAsState()
            // The key is removed on every composition; result keeps whatever value observeAsState
            // last delivered.
            backStackEntry.savedStateHandle.remove<CustomSpinTitles>("titles")
            // Runs on every composition, including with null when nothing was delivered.
            createSpinnerTitles(result)
            
            // Calculate loading state directly
            val isSpinnerLoading = if (result?.hasSelectedAll == true || !result?.titles.isNullOrEmpty()) {
                // Custom spin titles are always reported as loading
                true
            } else {
                // Reading the MutableState here lets this destination see updated loading values
                // that SpinnerNavHost writes, without a new builder.
                isLoading.value
            }
            
            // Calculate titles count directly
            val spinnerTitlesCount = when {
                // hasSelectedAll takes priority over a custom list. For example, three custom
                // titles with hasSelectedAll false give 3, but the same titles with hasSelectedAll
                // true give titlesCount.
                result?.hasSelectedAll == true -> titlesCount
                result?.titles != null -> result?.titles?.size ?: titlesCount // Use custom titles size when available
                else -> titlesCount // Fall back to current state only for regular spinner
            }
            
            // Use CUSTOM entry point when using custom titles, otherwise use provided entry point
            val spinnerEntryPoint = when {
                // Only a non-empty custom list switches to CUSTOM, so an empty list keeps the
                // supplied entryPoint.
                !result?.titles.isNullOrEmpty() -> SpinnerEntryPoint.CUSTOM
                else -> entryPoint
            }
            
            // The full titles list is always passed; the derived count goes in as selectedIndex,
            // the loading flag as nightMode and hasFilters as large.
            Spinner(
                navController = navController,
                titles = titles,
                selectedIndex = spinnerTitlesCount,
                entries = filters,
                closeSpinner = closeSpinner,
                openTitle = openTitle,
                openFilter = openFilter,
                loadMoreTitles = loadMoreTitles,
                queueStateChangeListener = queueStateChangeListener,
                updateActionLiveData = updateActionLiveData,
                point = spinnerEntryPoint,
                nightMode = isSpinnerLoading,
                large = hasFilters
            )
        }

        // The custom spin screen gets its view model from Koin.
        navGraphBuilder.composable(
            route = NavRoute.CustomSpinRoute.route
        ) {
            // Receives the same NavHostController as the spinner destination.
            Content(navController)
        }
    }

}
