/*
 * Fetches the country list from the common repository and suspends until it returns.
 */
package country

import repository.CommonRepository

class GetCountriesUseCase(val repository: CommonRepository) {
    suspend fun execute() = repository.getCountries()
}
