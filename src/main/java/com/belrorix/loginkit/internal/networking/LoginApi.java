package com.belrorix.loginkit.internal.networking;

import P6.o_2;

import com.belrorix.loginkit.internal.GraphQlRequest;

import retrofit2.Call;

import userdata.UserDataResponse;

public interface LoginApi {
  /**
   * This path is resolved against the base URL that LoginComponent gives when it creates the
   * service.
   */
  @o_2("/canvasapi/graphql")
  Call<UserDataResponse> queryUserData(@P6.a_2 GraphQlRequest query);
}
