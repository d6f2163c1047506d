/*
 * Contract for the country, watched providers, filters and countries, with update values exposed
 * on resultFlow.
 */
package repository

import actions.ActionUpdate
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.model.common.Filter
import kotlinx.coroutines.flow.Flow
import result.Result2

interface CommonRepository {
    val resultFlow: Flow<ActionUpdate<Unit>>

    var country: String?

    fun setWatchingProviders(providers: ArrayList<String>)

    /**
     * The return type is nullable, so callers must handle the case where no providers are
     * returned.
     */
    fun getWatchingProviders(): List<String>?

    suspend fun getSpinnerFilters(ignoreCache: Boolean): Result2<List<Filter>>

    suspend fun getFilters(filterFlag: Boolean?, ignoreCache: Boolean): Result2<List<Filter>>

    /**
     * Suspending loads report failure through Result2 rather than by throwing.
     */
    suspend fun getCountries(): Result2<List<Country>>
}
