/*
 * Holds the given CommonRepository and nothing else; it declares no methods.
 */
package usecase

import repository.CommonRepository

class StreamingProvidersUseCase(val repository: CommonRepository)
