/*
 * Completes a user data request by turning Retrofit results into either the user data or a
 * UserDataException, logging failures as count metrics and successes as a timer.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.corekit.metrics.OpMetricFactory;
import com.belrorix.loginkit.UserDataResultCallback;
import com.belrorix.loginkit.exceptions.UserDataException;
import com.belrorix.loginkit.internal.LoginMetrics;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import userdata.UserDataResponse;

class UserDataCallback implements Callback<UserDataResponse> {
  public final UserDataResultCallback callback;
  public final UserDataClient client;
  public final long startTimeMillis;

  public UserDataCallback(UserDataClient client, long startTimeMillis, UserDataResultCallback callback) {
    this.client = client;
    this.startTimeMillis = startTimeMillis;
    this.callback = callback;
  }

  @Override
  public void onFailure(Call<UserDataResponse> call, Throwable t) {
    UserDataException.Status status = UserDataException.Status.UNKNOWN_ERROR;
    // Retrofit reports transport problems as IOException, so only those are flagged as network
    // errors in the extras text.
    boolean isNetworkError = t instanceof IOException;
    status.extras = t.getMessage() + " (isNetworkError: " + isNetworkError + ")";
    client.metrics.logEvent("fetchUserDataFailureFromCanvasApi");
    callback.onFailure(new UserDataException(status));
  }

  @Override
  public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
    UserDataResponse userData = response.body();
    // A 2xx reply with an empty body also counts as a failure and ends as UNKNOWN_ERROR with its
    // code, for example httpResponseCode=204.
    if (!response.isSuccessful() || userData == null) {
      UserDataException.Status status = UserDataException.Status.UNKNOWN_ERROR;
      // Status by code is 401 for unauthorized, 422 for query validation, and 500 to 599 (for
      // example 503) for server error, while anything else, such as 404, stays UNKNOWN_ERROR.
      switch (response.code()) {
        case 401:
          status = UserDataException.Status.UNAUTHORIZED_ACCESS_ERROR;
          break;

        case 422:
          status = UserDataException.Status.QUERY_VALIDATION_ERROR;
          break;

        default:
          int code = response.code();
          if (code >= 500 && code <= 599) {
            status = UserDataException.Status.INTERNAL_SERVER_ERROR;
          }
      }

      status.extras = "httpResponseCode=" + response.code();
      client.metrics.logEvent("fetchUserDataFailureFromCanvasApi");
      UserDataException exception = new UserDataException(status);
      callback.onFailure(exception);
      return;
    }

    // Elapsed time runs from just before the request was enqueued to the arrival of this response.
    long callTime = System.currentTimeMillis() - startTimeMillis;
    LoginMetrics loginMetrics = client.metrics;
    // Locking the LoginMetrics object uses the same monitor as its synchronized logEvent, so this
    // push cannot interleave with a count push.
    synchronized (loginMetrics) {
      loginMetrics.metrics.push(
          OpMetricFactory.createTimer(
              callTime, LoginMetrics.version + ":login:fetchUserDataFromCanvasApi"));
    }
    callback.onSuccess(userData);
  }
}
