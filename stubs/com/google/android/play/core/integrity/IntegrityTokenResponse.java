// Stand-in for the Play Integrity client library (com.google.android.play:integrity, not served):
// only the members the sign-in SDK calls.
package com.google.android.play.core.integrity;

public final class IntegrityTokenResponse {
  private final String token;

  IntegrityTokenResponse(String token) {
    this.token = token;
  }

  public String token() {
    return token;
  }
}
