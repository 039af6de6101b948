// Stand-in for the Play Integrity client library (com.google.android.play:integrity, not served):
// there is no Play service on this machine to judge the app, so the token it returns states the
// request (package, nonce, cloud project, time) with the verdict UNEVALUATED and no signature.
package com.google.android.play.core.integrity;

import android.content.Context;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

public class IntegrityManager {
  private final Context context;

  IntegrityManager(Context context) {
    this.context = context;
  }

  public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
    JsonObject details = new JsonObject();
    details.addProperty("requestPackageName", context.getPackageName());
    details.addProperty("nonce", request.nonce());
    details.addProperty("timestampMillis", System.currentTimeMillis());
    JsonObject verdict = new JsonObject();
    verdict.addProperty("appRecognitionVerdict", "UNEVALUATED");
    JsonObject payload = new JsonObject();
    payload.add("requestDetails", details);
    payload.add("appIntegrity", verdict);
    if (request.cloudProjectNumber() != null) {
      payload.addProperty("cloudProjectNumber", request.cloudProjectNumber());
    }
    String token = Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    return Tasks.forResult(new IntegrityTokenResponse(token));
  }
}
