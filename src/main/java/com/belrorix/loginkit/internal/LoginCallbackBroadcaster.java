/*
 * Relays one access token result to every login state listener the session holds, so a successful
 * login ends in either onSuccess with the token or onFailure for each listener.
 */
package com.belrorix.loginkit.internal;

import com.belrorix.loginkit.AccessTokenResultCallback;
import com.belrorix.loginkit.LoginStateListener;
import com.belrorix.loginkit.exceptions.AccessTokenException;
import com.belrorix.loginkit.exceptions.LoginException;

class LoginCallbackBroadcaster implements AccessTokenResultCallback {

  public final LoginSession session;

  public LoginCallbackBroadcaster(LoginSession session) {
    this.session = session;
  }

  @Override
  public void onFailure(AccessTokenException ex) {
    // The token failure's own status is dropped: listeners always see UNKNOWN_ERROR, and they all
    // share one exception instance.
    LoginException exception = new LoginException(LoginException.Status.UNKNOWN_ERROR);
    for (LoginStateListener listener : session.snapshotListeners()) {
      listener.onFailure(exception);
    }
  }

  @Override
  public void onSuccess(String accessToken) {
    for (LoginStateListener listener : session.snapshotListeners()) {
      listener.onSuccess(accessToken);
    }
  }
}
