/*
 * Reads the country currently stored in the common repository.
 */
package country

import repository.CommonRepository

class SavedCountryUseCase(val repository: CommonRepository) {
    fun execute() = repository.country
}
