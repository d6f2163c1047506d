/*
 * Sends a GraphQL user data query asynchronously and leaves the result, the timing and the metrics
 * to UserDataCallback.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.loginkit.UserDataResultCallback;
import com.belrorix.loginkit.internal.GraphQlRequest;
import com.belrorix.loginkit.internal.LoginMetrics;

/**
 * Wrapper for the API service call that fetches user data.
 */
public class UserDataClient {

  public final LoginApi api;
  public final LoginMetrics metrics;

  public UserDataClient(LoginApi api, LoginMetrics metrics) {
    this.api = api;
    this.metrics = metrics;
  }

  public final void fetchUserData(String query, UserDataResultCallback callback) {
    // The start time is taken before logging and enqueueing, so the timer recorded on success
    // includes both.
    long startMillis = System.currentTimeMillis();
    metrics.logEvent("fetchUserDataFromCanvasApi");
    // Queries are sent without variables.
    GraphQlRequest request = new GraphQlRequest(query, null);

    api.queryUserData(request).enqueue(new UserDataCallback(this, startMillis, callback));
  }
}
