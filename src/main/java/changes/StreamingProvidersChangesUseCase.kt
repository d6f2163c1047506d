/*
 * Holds a UserApi as repository and declares no methods of its own.
 */
package changes

import app.user.api.UserApi

class StreamingProvidersChangesUseCase(val repository: UserApi)
