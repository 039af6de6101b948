// Stand-in for the SafetyNet client library (com.google.android.gms:play-services-safetynet, not
// served): only the members the sign-in SDK calls.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
  private SafetyNet() {}

  public static SafetyNetClient getClient(Context context) {
    return new SafetyNetClient(context.getApplicationContext());
  }
}
