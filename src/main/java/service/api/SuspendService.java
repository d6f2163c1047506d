/*
 * A Kotlin suspend call seen from Java: verifyEmail's Result2<Unit> reaches the caller through the
 * continuation.
 */
package service.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface SuspendService {
  Object verifyEmail(String token, Continuation<? super Result2<Unit>> continuation);
}
