package service.api;

import kotlin.coroutines.Continuation;

public interface SuspendService {
  /**
   * Follows the Kotlin suspend convention: the result may arrive through the continuation rather
   * than the return value.
   */
  Object fetch(String id, Continuation<? super Object> continuation);
}
