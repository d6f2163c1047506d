package co.jaltavo.app.spinner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint
import co.jaltavo.app.spinner.navigation.SpinnerNavHost

/**
 * The spinner screen of one spin state, as SpinnerScreen (its compiler output) builds it: the spinner's
 * NavHost on the state's titles, with the fragment's actions (back, spin, filter), its title and queue
 * handlers and the custom spin's result. The paused flag is handed on once, then cleared.
 */
@Composable
internal fun SpinScreen(spinState: SpinnerState.InitiateSpinState, frag: SpinnerFragment) {
    val viewModel = frag.viewModel
    val lambdas = remember(frag) { SpinnerLambda(frag) }
    val queueListener = remember(frag) { SpinnerQueueActionListener(frag).listener }
    SpinnerNavHost(
        navController = rememberNavController(),
        titles = spinState.titles,
        titlesCount = spinState.titleCount,
        filters = viewModel.settings.filters.orEmpty(),
        isLoading = viewModel.paused,
        closeSpinner = remember(frag) { { SpinnerActionHandler(frag, 3).invoke(); Unit } },
        openTitle = lambdas.goToGlobalMenu,
        openFilter = remember(frag) { { SpinnerActionHandler(frag, 4).invoke(); Unit } },
        loadMoreTitles = remember(frag) { { SpinnerActionHandler(frag, 0).invoke(); Unit } },
        queueStateChangeListener = queueListener,
        createSpinnerTitles = remember(frag) { { titles -> titles?.let(lambdas.getSpinComplete) } },
        updateActionLiveData = spinState.updateActionLiveData,
        entryPoint = viewModel.settings.entryPoint ?: SpinnerEntryPoint.MY_QUEUE,
        hasFilters = viewModel.settings.showCustomSpinButton,
    )
    viewModel.paused = false
}
