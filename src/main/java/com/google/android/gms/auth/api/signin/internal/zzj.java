/*
 * Completes a zzi operation. When an account is reported, it is first stored with the operation's
 * options through zzp.zzd(context).zzc. The operation's result is then set with the account, even
 * when null, and the status.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

final class zzj extends zzc {
    private final zzi zzbk;

    public zzj(zzi signInOperation) {
        this.zzbk = signInOperation;
    }

    @Override
    public final void zzc(GoogleSignInAccount googleSignInAccount, Status status) {
        if (googleSignInAccount != null) {
            zzp storage = zzp.zzd(this.zzbk.b);
            GoogleSignInOptions googleSignInOptions = this.zzbk.c;
            storage.zzc(googleSignInOptions, googleSignInAccount);
        }
        this.zzbk.setResult(new GoogleSignInResult(googleSignInAccount, status));
    }
}
