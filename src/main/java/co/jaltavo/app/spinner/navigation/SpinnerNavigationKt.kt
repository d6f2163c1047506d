/*
 * Hosts spinner navigation, starting at the spinner route, with the graph built by
 * SpinnerNavGraphBuilder. The builder is remembered against every data and callback parameter
 * except isLoading. isLoading instead flows through a remembered MutableState that is updated
 * after each composition, so loading changes reach the spinner destination without creating a new
 * graph builder.
 */
package co.jaltavo.app.spinner.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.spinner.CountriesUiState
import app.result2.UpdateReactionResult
import co.jaltavo.app.spinner.customspin.CustomSpinTitles

@Composable
fun SpinnerNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    titles: List<Title>,
    titlesCount: Int,
    filters: List<Filter>,
    isLoading: Boolean,
    closeSpinner: () -> Unit,
    openTitle: (Title) -> Unit,
    openFilter: () -> Unit,
    loadMoreTitles: () -> Unit,
    queueStateChangeListener: (Title, QueueMediaButton.QueueState) -> Unit,
    createSpinnerTitles: (CustomSpinTitles?) -> Unit,
    updateActionLiveData: LiveData<CountriesUiState<UpdateReactionResult>>,
    entryPoint: SpinnerEntryPoint,
    hasFilters: Boolean
) {
    // Holds the current isLoading value; later changes of the parameter are applied after each composition
    val isLoadingState = remember { mutableStateOf(isLoading) }
    // SideEffect runs only after a composition succeeds, so the spinner destination picks up the
    // new value on its next recomposition.
    SideEffect { isLoadingState.value = isLoading }
    
    // Any remember key that compares unequal to its previous value, such as a new titles list or a
    // new lambda instance, creates a fresh builder for NavHost.
    NavHost(
        navController = navController,
        startDestination = NavRoute.SpinnerRoute.route,
        modifier = modifier,
        builder = remember(
            createSpinnerTitles, navController, titles, titlesCount, filters, closeSpinner, 
            openTitle, openFilter, loadMoreTitles, queueStateChangeListener, updateActionLiveData, 
            entryPoint, hasFilters
        ) {
            // The state object itself is passed, not its value, so the builder always reads the
            // latest isLoading.
            SpinnerNavGraphBuilder(
                createSpinnerTitles,
                navController, 
                titles, 
                titlesCount, 
                filters, 
                closeSpinner, 
                openTitle, 
                openFilter, 
                loadMoreTitles, 
                queueStateChangeListener, 
                updateActionLiveData, 
                entryPoint, 
                hasFilters, 
                isLoadingState
            )
        }
    )
}
