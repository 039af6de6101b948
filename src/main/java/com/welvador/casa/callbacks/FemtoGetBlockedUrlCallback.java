package com.welvador.casa.callbacks;

import com.welvador.casa.casaapidetails.holder.BlockUrlList;

/**
 * Delivers a BlockUrlList on success, or signals failure or internal login failure.
 */
public interface FemtoGetBlockedUrlCallback {
    void onSuccess(BlockUrlList blockUrlList);

    void onFailure();

    void onInternalLoginFail();
}
