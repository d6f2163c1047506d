/*
 * Retrofit definition of the GraphQL user data call, whose path is resolved against the base URL
 * set in LoginComponent.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.loginkit.internal.GraphQlRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import userdata.UserDataResponse;

public interface LoginApi {
  @POST("/canvasapi/graphql")
  Call<UserDataResponse> queryUserData(@Body GraphQlRequest query);
}
