package com.google.android.play.core.integrity;

import android.content.Context;

/**
 * Stand-in for Play Integrity's IntegrityManagerFactory (the Play Integrity library is not served
 * by a registry here). The manager it makes has no integrity service to ask: see IntegrityManager.
 */
public final class IntegrityManagerFactory {

    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}
