/*
 * Immutable pair of an HTTP status code and a response body; isSuccess accepts only codes 200
 * through 299.
 */
package com.branetor.metrics.java.http;

public final class ViroResponse {
  public final int statusCode;
  public final String body;

  public ViroResponse(int statusCode, String body) {
    this.statusCode = statusCode;
    this.body = body;
  }

  public boolean isSuccess() { return statusCode >= 200 && statusCode < 300; }
}
