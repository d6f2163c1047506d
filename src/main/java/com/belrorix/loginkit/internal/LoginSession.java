/*
 * Implements the public login client on top of the core token store and login state controller.
 * startLogin subscribes the session to controller events and starts a token grant. The
 * controller's success callback then fetches the token and fans it out to the listeners, while
 * failures reach them as authorization errors. Token lookups prefer the stored token and fall back
 * to an asynchronous refresh, and user data requests go straight to the user data client.
 */
package com.belrorix.loginkit.internal;

import android.content.Context;

import auth.AuthorizationHandler;

import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.models.SnapKitFeatureOptions;
import com.belrorix.corekit.networking.MarshmallowTokenStore;
import com.belrorix.loginkit.AccessTokenResultCallback;
import com.belrorix.loginkit.LoginClient;
import com.belrorix.loginkit.LoginConfig;
import com.belrorix.loginkit.LoginStateListener;
import com.belrorix.loginkit.UserDataQuery;
import com.belrorix.loginkit.UserDataResultCallback;
import com.belrorix.loginkit.exceptions.LoginException;
import com.belrorix.loginkit.internal.networking.UserDataClient;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Login client: fetches access tokens and user data and forwards login state events to the
 * registered listeners. See {@link com.belrorix.loginkit.internal.networking.UserDataClient} for the
 * user data call.
 */
public final class LoginSession
    implements LoginClient,
        LoginStateController.OnLoginStateChangedListener,
        LoginStateController.OnLoginStartListener {

  public final UserDataClient loginApi;
  public final MarshmallowTokenStore tokenStore;
  public final LoginStateController controller;
  public final WeakHashMap<LoginStateListener, Void> listeners;

  public LoginSession(
      Context context,
      UserDataClient loginApi,
      MarshmallowTokenStore tokenStore,
      LoginStateController controller,
      AuthorizationHandler authorizationHandler,
      WeakHashMap<LoginStateListener, Void> listeners,
      ApiContext referenceHolder) {
    this.loginApi = loginApi;
    this.tokenStore = tokenStore;
    this.controller = controller;
    this.listeners = listeners;
  }

  @Override
  public void startLogin() {
    // Registration happens on every startLogin call, before the grant starts, so state events from
    // this grant can reach the session.
    controller.addOnLoginStateChangedListener(this);
    controller.addOnLoginStartListener(this);

    new LoginConfig();
    final SnapKitFeatureOptions options = new SnapKitFeatureOptions();
    // Profile linking is switched off for the grant this client requests.
    options.profileLinkEnabled = false;
    tokenStore.startTokenGrant(options);
  }

  @Override
  public boolean isUserLoggedIn() {
    return tokenStore.isUserLoggedIn();
  }

  @Override
  public void fetchAccessToken(AccessTokenResultCallback callback) {

    // A stored token answers synchronously on the caller's thread, and only when none is stored
    // does the callback arrive later through the refresh adapter.
    String token = tokenStore.getAccessToken();
    if (token != null) {
      callback.onSuccess(token);
      return;
    }

    tokenStore.refreshAccessToken(new TokenRefreshAdapter(this, callback));
  }

  @Override
  public void onLoginFailed() {
    // Listeners get AUTHORIZATION_FAILURE here, unlike token failures after a successful login,
    // which reach them as UNKNOWN_ERROR.
    LoginException exception = new LoginException(LoginException.Status.AUTHORIZATION_FAILURE);
    for (LoginStateListener listener : snapshotListeners()) {
      listener.onFailure(exception);
    }
  }

  @Override
  public void onLoginStart() {
    for (LoginStateListener listener : snapshotListeners()) {
      // Listeners take no action for this event.
    }
  }

  @Override
  public void onLogout() {
    for (LoginStateListener listener : snapshotListeners()) {
      // Listeners take no action for this event.
    }
  }

  @Override
  public void removeLoginStateListener(LoginStateListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void addLoginStateListener(LoginStateListener listener) {
    // The map is weak-keyed, so a listener the caller no longer references can vanish without
    // removal, and adding the same listener twice keeps one entry.
    listeners.put(listener, null);
  }

  @Override
  public void fetchUserData(UserDataQuery query, UserDataResultCallback callback) {
    String graphQlQuery = query.query;
    loginApi.fetchUserData(graphQlQuery, callback);
  }

  @Override
  public void onLoginSucceeded() {
    // Once login succeeds, listeners get the access token itself rather than just a success
    // signal.
    AccessTokenResultCallback callback = new LoginCallbackBroadcaster(this);
    fetchAccessToken(callback);
  }

  public ArrayList<LoginStateListener> snapshotListeners() {
    // Iterating over a copy lets listeners add or remove listeners from inside their callbacks
    // without breaking the loop.
    return new ArrayList<>(listeners.keySet());
  }
}
