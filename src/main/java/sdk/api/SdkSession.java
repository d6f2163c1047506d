/*
 * Declares a session that can be started and stopped and that exposes a Task and a token.
 */
package sdk.api;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface SdkSession {

    Task<?> getTask();

    void start();

    void stop();

    String getToken();
}
