// Stand-in for the Play Integrity client library (com.google.android.play:integrity, not served):
// only the members the sign-in SDK calls.
package com.google.android.play.core.integrity;

public final class IntegrityTokenRequest {
  private final String nonce;
  private final Long cloudProjectNumber;

  private IntegrityTokenRequest(String nonce, Long cloudProjectNumber) {
    this.nonce = nonce;
    this.cloudProjectNumber = cloudProjectNumber;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String nonce() {
    return nonce;
  }

  public Long cloudProjectNumber() {
    return cloudProjectNumber;
  }

  public static final class Builder {
    private String nonce;
    private Long cloudProjectNumber;

    public Builder setNonce(String nonce) {
      this.nonce = nonce;
      return this;
    }

    public Builder setCloudProjectNumber(long cloudProjectNumber) {
      this.cloudProjectNumber = cloudProjectNumber;
      return this;
    }

    public IntegrityTokenRequest build() {
      if (nonce == null) {
        throw new IllegalStateException("nonce is required");
      }
      return new IntegrityTokenRequest(nonce, cloudProjectNumber);
    }
  }
}
