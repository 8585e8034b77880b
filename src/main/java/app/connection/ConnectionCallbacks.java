/*
 * Adapts client connection events to a ConnectionFailureListener. onConnected and
 * onConnectionSuspended are passed through unchanged. onConnectionFailed also passes the Api this
 * instance was built for and its autoResolve flag. setCallbackHelper must be called before any
 * event arrives.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final Api<?> api;
    public final boolean autoResolve;
    /**
     * Null until setCallbackHelper is called. Each callback reads it through getCallbackHelper, so
     * an event before attachment fails instead of being dropped.
     */
    public ConnectionFailureListener callbackHelper;

    public ConnectionCallbacks(Api<?> api, boolean autoResolve) {
        this.api = api;
        this.autoResolve = autoResolve;
    }

    public final ConnectionFailureListener getCallbackHelper() {
        // Preconditions.checkNotNull throws NullPointerException with this message when no helper
        // has been attached.
        Preconditions.checkNotNull(this.callbackHelper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.callbackHelper;
    }

    public final void setCallbackHelper(ConnectionFailureListener listener) {
        this.callbackHelper = listener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        getCallbackHelper().onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        getCallbackHelper().onConnectionSuspended(cause);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // The failure is forwarded together with this instance's api and autoResolve, so one
        // listener can tell apart the APIs that share it.
        getCallbackHelper().onFailedConnection(result, this.api, this.autoResolve);
    }
}
