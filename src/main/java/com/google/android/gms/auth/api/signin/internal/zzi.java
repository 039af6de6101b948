/*
 * Runs one sign-in call on a client. doExecute casts the client to zzg and its service to zzu,
 * then calls zzc with the stored options and a zzj callback bound to this operation. zzj later
 * reads fields b and c and completes the operation through setResult.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzi extends zzo {
    public final Context b;
    public final GoogleSignInOptions c;

    public zzi(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.b = context;
        this.c = googleSignInOptions;
    }

    /**
     * A failed call yields a result with the given status and a null account.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return new GoogleSignInResult(null, status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzg signInClient = (zzg) anyClient;
        ((zzu) signInClient.getService()).zzc(new zzj(this), this.c);
    }
}
