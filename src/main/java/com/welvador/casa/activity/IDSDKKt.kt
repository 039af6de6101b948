/*
 * Exposes LegacyCredential.reap for a held Context as a CompletableFuture, so callers outside
 * coroutines can wait on it.
 */
package com.welvador.casa.activity

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future
import r10.one.auth.LegacyCredential
import r10.one.auth.compatibility.rem.reap
import java.util.concurrent.CompletableFuture

class IDSDKKt(context : Context) {
    private var context: Context

    init {
        this.context = context;
    }

    /**
     * Runs in GlobalScope, so no caller lifecycle cancels it.
     */
    fun getSessionUsingLegacyCredential(): CompletableFuture<LegacyCredential?> = GlobalScope.future {
        LegacyCredential.reap(context)
    }




}
