// Stand-in for the SafetyNet client library (com.google.android.gms:play-services-safetynet, not
// served): there is no Google service on this machine to attest the device, so the result is an
// unsigned JWS that states the request (nonce, package, time) with both verdicts false.
package com.google.android.gms.safetynet;

import android.content.Context;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

public class SafetyNetClient {
  private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
  private final Context context;

  SafetyNetClient(Context context) {
    this.context = context;
  }

  public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
    if (apiKey == null || apiKey.isEmpty()) {
      return Tasks.forException(new IllegalArgumentException("API key is required"));
    }
    JsonObject payload = new JsonObject();
    payload.addProperty("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP));
    payload.addProperty("timestampMs", System.currentTimeMillis());
    payload.addProperty("apkPackageName", context.getPackageName());
    payload.addProperty("ctsProfileMatch", false);
    payload.addProperty("basicIntegrity", false);
    String header = "{\"alg\":\"none\"}";
    String jws = Base64.encodeToString(header.getBytes(StandardCharsets.UTF_8), FLAGS) + "."
        + Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), FLAGS) + ".";
    return Tasks.forResult(new SafetyNetApi.AttestationResponse(jws));
  }
}
