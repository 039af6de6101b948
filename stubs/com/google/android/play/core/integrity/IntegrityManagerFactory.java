// Stand-in for the Play Integrity client library (com.google.android.play:integrity, not served):
// only the members the sign-in SDK calls.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
  private IntegrityManagerFactory() {}

  public static IntegrityManager create(Context context) {
    return new IntegrityManager(context.getApplicationContext());
  }
}
