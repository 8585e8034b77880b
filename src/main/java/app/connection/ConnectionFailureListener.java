/*
 * Connection callbacks extended with a failure callback that also receives the Api concerned and a
 * boolean flag.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public interface ConnectionFailureListener extends GoogleApiClient.ConnectionCallbacks {
    void onFailedConnection(ConnectionResult connectionResult, Api<?> api, boolean z);
}
