/*
 * Persists the chosen country and the saved streaming-provider list in preferences, and loads
 * filters and countries through actions run inside execute. Each fetched Result is mapped from
 * DTOs to models; a failed response or any mapping exception becomes a Failure rather than being
 * thrown. Filter results then go through FilterListBuilder, whose cached filters are cleared
 * whenever the stored country changes. Country updates are exposed through the updater's shared
 * flow.
 */
package co.jaltavo.app.core.data.common

import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.common.CountryStorage.Companion.KEY_COUNTRY
import co.jaltavo.app.core.data.common.StreamingProvidersStorage.Companion.KEY_PROVIDERS
import co.jaltavo.app.core.data.common.model.TitleRangesDto
import app.filters.model.TitleRangesModel
import actions.ActionUpdate
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.model.common.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import app.data.mapper.CountryMapper
import app.data.mapper.FilterListBuilder
import app.data.mapper.TitleRangesMapper
import repository.CommonRepository
import result.Result2 as Result
import result.exceptionOf

class CommonRepositoryImpl(
    internal val apiService: CommonApi,
    private val streamingProvidersStorage: StreamingProvidersStorage,
    private val countryStorage: CountryStorage,
    private val countryUpdater: ContentUpdater<Unit>,
) : BaseRepository(), CommonRepository {

    /**
     * A fresh read-only view over the updater's updates is made on each get; every view is backed
     * by the same underlying flow.
     */
    override val resultFlow: Flow<ActionUpdate<Unit>>
        get() = countryUpdater.updates.asSharedFlow()

    override var country: String?
        get() = countryStorage.prefs.prefs.getString(KEY_COUNTRY, null)
        set(value) {
            // Equal values return early so the filter cache survives a repeat set; the getter
            // reads the same key, so null set over null is also skipped.
            if (value == country) return
            countryStorage.prefs.putString(KEY_COUNTRY, value)
            // Filters built for the previous country are no longer valid
            FilterListBuilder.cachedFilters.clear()
        }

    override fun setWatchingProviders(providers: ArrayList<String>) {
        val prefs = streamingProvidersStorage.prefs
        // The list is stored as one JSON array string; for example, "a" and "b" become ["a","b"].
        prefs.putString(KEY_PROVIDERS, prefs.json.encodeToString(ListSerializer(String.serializer()), providers))
    }

    override fun getWatchingProviders(): List<String>? {
        val prefs = streamingProvidersStorage.prefs
        return try {
            val string = prefs.prefs.getString(KEY_PROVIDERS, null)
            // Both a missing and a blank value yield null rather than an empty list.
            if (string != null && !string.isBlank()) {
                // The nullable serializer lets a stored literal null decode to null instead of
                // failing.
                prefs.json.decodeFromString(ListSerializer(String.serializer()).nullable, string)
            } else {
                null
            }
        } catch (e: SerializationException) {
            null
        }
    }

    override suspend fun getSpinnerFilters(ignoreCache: Boolean): Result<List<Filter>> {
        // The action receives this repository. The Result from execute flows through DTO mapping
        // and then filter building, and a failure at either step is carried through.
        val response = execute { GetSpinnerFiltersAction(this)() }
        return buildFilters(mapTitleRanges(response), ignoreCache)
    }

    override suspend fun getFilters(filterFlag: Boolean?, ignoreCache: Boolean): Result<List<Filter>> {
        // filterFlag, which may be null, is passed to the action unchanged.
        val response = execute { GetFiltersAction(this, filterFlag)() }
        return buildFilters(mapTitleRanges(response), ignoreCache)
    }

    override suspend fun getCountries(): Result<List<Country>> {
        val response = execute { GetCountriesAction(this)() }
        // A mapping exception on any single country fails the whole list.
        return if (response is Result.Success) {
            try {
                Result.Success(response.value.map { CountryMapper.transform(it) })
            } catch (e: Exception) {
                Result.Failure(e)
            }
        } else {
            Result.Failure(exceptionOf(response))
        }
    }

    /**
     * Shared by both filter loaders, so mapping errors surface as Failure before buildFilters
     * runs.
     */
    private fun mapTitleRanges(
        response: Result<TitleRangesDto>
    ): Result<TitleRangesModel> =
        if (response is Result.Success) {
            try {
                Result.Success(TitleRangesMapper.transform(response.value))
            } catch (e: Exception) {
                Result.Failure(e)
            }
        } else {
            Result.Failure(exceptionOf(response))
        }

    /**
     * Builds the filter list; the saved streaming providers are only passed on when [ignoreCache] is false
     */
    private fun buildFilters(
        filtersResult: Result<TitleRangesModel>,
        ignoreCache: Boolean
    ): Result<List<Filter>> =
        if (filtersResult is Result.Success) {
            // Any exception from the builder is returned as a Failure instead of escaping the
            // suspend call.
            try {
                Result.Success(
                    FilterListBuilder.buildFilters(
                        filtersResult.value,
                        if (!ignoreCache) getWatchingProviders() else null
                    )
                )
            } catch (e: Exception) {
                Result.Failure(e)
            }
        } else {
            Result.Failure(exceptionOf(filtersResult))
        }
}
