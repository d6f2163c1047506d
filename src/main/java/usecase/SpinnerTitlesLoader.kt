/*
 * Builds a spinner request from settings assigned before fetching, turning filters, title actions,
 * predefined filters and the entry point into comma-joined or named strings, then calls
 * spinnerTitles with page and cursor. If settings are missing, a Failure is returned without
 * calling the repository. A successful result is repacked into an ItemList that keeps the next
 * cursor.
 */
package usecase

import app.pages.source.PageSource
import result.Result2
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.core.model.titles.spinner.SpinnerTabFilters
import app.api.TitlesRepository
import listing.ItemList
import filter.actionIds
import filter.durationIds
import filter.qualityIds

class SpinnerTitlesLoader(
    var settings: SpinnerSettings? = null,
    private val repository: TitlesRepository,
) : PageSource<Title> {

    override suspend fun fetchPage(page: Int, cursor: String?): Result2<ItemList<Title>> {
        val spinnerSettings = settings
            ?: return Result2.Failure(IllegalStateException("Spinner settings are not set"))

        // Empty id lists become null, so absent and empty filters reach the repository the same
        // way.
        val qualities = spinnerSettings.filters?.qualityIds()?.takeIf { it.isNotEmpty() }
        val durations = spinnerSettings.filters?.durationIds()?.takeIf { it.isNotEmpty() }
        val actions = spinnerSettings.filters?.actionIds()?.takeIf { it.isNotEmpty() }
        // Joins each action's value with commas; for two actions with values a and b this gives
        // "a,b". An empty join becomes null.
        val sources = spinnerSettings.titleAction?.joinToString(",") { it.value }?.takeIf { it.isNotEmpty() }
        // Predefined filters take precedence; the filter list is only used when they are absent.
        val predefinedFilters = spinnerSettings.predefinedFilters
        val titleIds = if (predefinedFilters != null) {
            predefinedFilters.joinToString(",") { it.name }.takeIf { it.isNotEmpty() }
        } else {
            // The fallback joins the ids of PREDEFINED-type filters, with a missing id
            // contributing an empty string, while predefined filters above are joined by name.
            spinnerSettings.filters?.filter { it.type == FilterType.PREDEFINED }?.joinToString(",") { it.id.orEmpty() }?.takeIf { it.isNotEmpty() }
        }
        // Only three entry points map to a tab; any other value sends a null tab, and otherwise
        // the tab's enum name is passed.
        val tab = when (spinnerSettings.entryPoint) {
            SpinnerEntryPoint.FREE_FOR_ME -> SpinnerTabFilters.TAB_FREE
            SpinnerEntryPoint.THEATRES -> SpinnerTabFilters.TAB_IN_THEATERS
            SpinnerEntryPoint.PAID -> SpinnerTabFilters.TAB_PAID
            else -> null
        }?.name

        val result = repository.spinnerTitles(
            spinnerSettings.mode,
            qualities,
            durations,
            actions,
            sources,
            titleIds,
            tab,
            spinnerSettings.comingSoon,
            page,
            cursor,
        )
        return when (result) {
            is Result2.Success -> Result2.Success(ItemList(result.value.items, result.value.next))
            is Result2.Failure -> result
        }
    }
}
