/*
 * Has no methods; it only exposes the CommonRepository it receives.
 */
package streaming

import repository.CommonRepository

class StreamingProviderSettings(val repository: CommonRepository)
