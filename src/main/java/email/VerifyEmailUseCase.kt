/*
 * Only holds the SuspendService it is given as repository; it declares no other members.
 */
package email

import service.api.SuspendService

class VerifyEmailUseCase(val repository: SuspendService)
