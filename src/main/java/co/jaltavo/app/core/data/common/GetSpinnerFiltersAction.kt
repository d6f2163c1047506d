/*
 * Fetches the spinner title ranges through the repository's API service; unlike GetFiltersAction,
 * it sends no filter flag.
 */
package co.jaltavo.app.core.data.common

import co.jaltavo.app.core.data.common.model.TitleRangesDto

class GetSpinnerFiltersAction(private val repository: CommonRepositoryImpl) {
	suspend operator fun invoke(): TitleRangesDto {
		return repository.apiService.getTitleSpinnerRanges()
	}
}
