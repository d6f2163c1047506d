/*
 * Invoked like a suspend function, it returns the country list straight from the repository's
 * apiService without further mapping.
 */
package co.jaltavo.app.core.data.common

import co.jaltavo.app.core.data.common.model.CountryResponse

class GetCountriesAction(private val repository: CommonRepositoryImpl) {
	suspend operator fun invoke(): List<CountryResponse> {
		return repository.apiService.getCountries()
	}
}
