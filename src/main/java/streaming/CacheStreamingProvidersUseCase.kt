/*
 * Carries only the CommonRepository it is built with; no methods.
 */
package streaming

import repository.CommonRepository

class CacheStreamingProvidersUseCase(val repository: CommonRepository)
