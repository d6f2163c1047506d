/*
 * Writes the given code into the common repository's country property.
 */
package country

import repository.CommonRepository

class SaveCountryUseCase(val repository: CommonRepository) {
    fun execute(code: String) {
        repository.country = code
    }
}
