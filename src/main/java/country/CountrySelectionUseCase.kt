package country

import repository.CommonRepository

/**
 * Holds the common repository that keeps the selected country.
 */
class CountrySelectionUseCase(val repository: CommonRepository)
