/*
 * Turns the core token refresh result into the kit's access token callback, translating each
 * refresh error into an AccessTokenException status.
 */
package com.belrorix.loginkit.internal;

import com.belrorix.corekit.networking.RefreshAccessTokenResult;
import com.belrorix.corekit.networking.RefreshAccessTokenResultError;
import com.belrorix.loginkit.AccessTokenResultCallback;
import com.belrorix.loginkit.exceptions.AccessTokenException;

class TokenRefreshAdapter implements RefreshAccessTokenResult {
  public final AccessTokenResultCallback listener;

  public TokenRefreshAdapter(LoginSession loginSession, AccessTokenResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onRefreshAccessTokenFailure(RefreshAccessTokenResultError error) {
    AccessTokenException.Status status;
    // The four known errors map to statuses of the same name, and any other value becomes
    // UNKNOWN_ERROR.
    switch (error) {
      case NETWORK_ERROR:
        status = AccessTokenException.Status.NETWORK_ERROR;
        break;

      case REVOKED_SESSION:
        status = AccessTokenException.Status.REVOKED_SESSION;
        break;

      case NO_REFRESH_TOKEN:
        status = AccessTokenException.Status.NO_REFRESH_TOKEN;

        break;

      case BUSY:
        status = AccessTokenException.Status.BUSY;
        break;

      default:
        status = AccessTokenException.Status.UNKNOWN_ERROR;
    }

    AccessTokenException ex = new AccessTokenException(status);
    listener.onFailure(ex);
  }

  @Override
  public void onRefreshAccessTokenSuccess(String accessToken) {
    // The refreshed token is passed through unchanged, and with LoginCallbackBroadcaster as the
    // listener it reaches every login state listener.
    listener.onSuccess(accessToken);
  }
}
