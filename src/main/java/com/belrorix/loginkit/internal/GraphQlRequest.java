package com.belrorix.loginkit.internal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * POJO containing serialized content of a POST request to a GraphQL endpoint.
 */
public class GraphQlRequest implements Serializable {
  @SerializedName("query")
  private final String query;

  @SerializedName("variables")
  private final Map<String, Object> variables;

  /**
   * Variables may be null, and UserDataClient always passes null here.
   */
  public GraphQlRequest(String query, Map<String, Object> variables) {
    this.query = query;
    this.variables = variables;
  }
}
