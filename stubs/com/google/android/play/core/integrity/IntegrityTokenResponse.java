package com.google.android.play.core.integrity;

/** Stand-in for Play Integrity's IntegrityTokenResponse: the token a successful request returns. */
public abstract class IntegrityTokenResponse {

    public abstract String token();
}
