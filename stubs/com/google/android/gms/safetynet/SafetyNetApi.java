// Stand-in for the SafetyNet client library (com.google.android.gms:play-services-safetynet, not
// served): only the members the sign-in SDK calls.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
  final class AttestationResponse {
    private final String jwsResult;

    public AttestationResponse(String jwsResult) {
      this.jwsResult = jwsResult;
    }

    public String getJwsResult() {
      return jwsResult;
    }
  }
}
