package com.belrorix.loginkit.internal;

import java.io.Serializable;
import java.util.Map;

/**
 * POJO containing serialized content of a POST request to a GraphQL endpoint.
 */
public class GraphQlRequest implements Serializable {
  @F5.b_2("query")
  private final String query;

  @F5.b_2("variables")
  private final Map<String, Object> variables;

  /**
   * Variables may be null, and UserDataClient always passes null here.
   */
  public GraphQlRequest(String query, Map<String, Object> variables) {
    this.query = query;
    this.variables = variables;
  }
}
