package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;

/**
 * Connection callbacks plus a failure hook that also receives the failing api and a flag.
 */
public interface ConnectionFailureListener extends c_2.b_2 {
    void onFailedConnection(ConnectionResult connectionResult, a_2<?> api, boolean z);
}
