/*
 * Fetches title ranges, passing the constructor's nullable filter flag unchanged to the API
 * service on every invocation.
 */
package co.jaltavo.app.core.data.common

import co.jaltavo.app.core.data.common.model.TitleRangesDto

class GetFiltersAction(private val repository: CommonRepositoryImpl, private val filter: Boolean?) {
	suspend operator fun invoke(): TitleRangesDto {
		return repository.apiService.getTitleRanges(filter)
	}
}
