/*
 * Records one MethodInvocation per completed task and passes it to the c_2 manager's G method.
 * create decides whether a reporter is built at all, and whether start times are captured.
 * onComplete repeats the same configuration checks at completion time. It maps the task outcome to
 * status codes, computes timing, and sends the record with version, timeout and batch settings.
 * getTelemetryConfiguration is shared by both paths to pick the client-specific configuration.
 */
package app.connection;

import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import app.tasks.OnCompleteListener;
import dl.ArrayUtils;
import vk.RootTelemetryManager;

public final class TelemetryReporter<T> implements OnCompleteListener<T> {

    public final com.google.android.gms.common.api.internal.c_2 manager;
    public final int clientId;
    public final AssignmentAdapter<?> request;
    /**
     * Wall-clock start time. It is 0 when create chose not to collect timing, and onComplete
     * treats 0 as no timing.
     */
    public final long startTime;
    public final long startElapsed;

    /**
     * Returns null when no reporting should happen. If RootTelemetryManager has no configuration,
     * timing is collected. Otherwise the configuration decides, and a client-specific
     * configuration replaces its decision when one applies.
     */
    public static <T> TelemetryReporter<T> create(com.google.android.gms.common.api.internal.c_2 manager, int i, AssignmentAdapter<?> request) {
        boolean z;

        if (!manager.g()) {
            return null;
        }
        RootTelemetryConfiguration config = RootTelemetryManager.getInstance().getConfiguration();
        if (config != null) {
            if (!config.a0()) {
                return null;
            }
            z = config.q0();
            r_2<?> info = manager.x(request);
            if (info != null) {
                // A client that is not a c_2 gives no reporter at all, rather than a reporter with
                // default settings.
                if (!(info.s() instanceof com.google.android.gms.common.internal.c_2)) {
                    return null;
                }
                com.google.android.gms.common.internal.c_2<?> clientTelemetryConfiguration = (com.google.android.gms.common.internal.c_2<?>) info.s();
                if (clientTelemetryConfiguration.N() && !clientTelemetryConfiguration.d()) {
                    ConnectionTelemetryConfiguration telemetryConfiguration = getTelemetryConfiguration(info, clientTelemetryConfiguration, i);
                    if (telemetryConfiguration == null) {
                        return null;
                    }
                    info.D();
                    z = telemetryConfiguration.R0();
                }
            }
        } else {
            z = true;
        }
        // Both start values are 0 when z is false. For example, if the client configuration's R0()
        // is false, startTime is 0 and onComplete later reports no timing.
        return new TelemetryReporter<>(manager, i, request, z ? System.currentTimeMillis() : 0, z ? SystemClock.elapsedRealtime() : 0, null, null);
    }

    /**
     * Returns the client's configuration only if it exists, q0() is true, and it admits this id.
     * When N() gives an array, the id must be in it. Otherwise the id must not be in a0() when
     * a0() is not null. Last, clientHolder.p() must be below H(). For example, p() 2 with H() 3
     * returns the configuration, but p() 3 returns null.
     */
    public static ConnectionTelemetryConfiguration getTelemetryConfiguration(r_2<?> clientHolder, com.google.android.gms.common.internal.c_2<?> baseGmsClient, int i) {
        int[] blockList;
        ConnectionTelemetryConfiguration clientTelemetryConfiguration = baseGmsClient.L();
        if (clientTelemetryConfiguration == null || !clientTelemetryConfiguration.q0()) {
            return null;
        }
        int[] clientsWithConfig = clientTelemetryConfiguration.N();
        if (clientsWithConfig == null) {
            blockList = clientTelemetryConfiguration.a0();
            if (blockList != null && ArrayUtils.contains(blockList, i)) {
                return null;
            }
        } else if (!ArrayUtils.contains(clientsWithConfig, i)) {
            return null;
        }
        if (clientHolder.p() < clientTelemetryConfiguration.H()) {
            return clientTelemetryConfiguration;
        }
        return null;
    }

    public TelemetryReporter(com.google.android.gms.common.api.internal.c_2 manager, int i, AssignmentAdapter<?> request, long j, long j2, String str, String str2) {
        this.manager = manager;
        this.clientId = i;
        this.request = request;
        this.startTime = j;
        this.startElapsed = j2;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.c_2<T> task) {
        // Re-checks the manager and root configuration at completion, since they may differ from
        // when create ran.
        if (!this.manager.g()) {
            return;
        }
        RootTelemetryConfiguration config = RootTelemetryManager.getInstance().getConfiguration();
        if (config != null && !config.a0()) {
            return;
        }

        r_2<?> info = this.manager.x(this.request);
        if (info != null && info.s() instanceof com.google.android.gms.common.internal.c_2) {
            com.google.android.gms.common.internal.c_2<?> client = (com.google.android.gms.common.internal.c_2<?>) info.s();

            // config default
            boolean collecting = this.startTime > 0;
            int gmsClientVersion = client.D();
            int configVersion = 0;
            // These defaults of 5000 and 100, and configVersion 0, are used only when there is no
            // root configuration.
            int deliverMethodInvocationTimeoutMillis = 5000;

            int connectionBatchSize = 100;

            if (config != null) {
                collecting &= config.q0();
                deliverMethodInvocationTimeoutMillis = config.H();
                connectionBatchSize = config.N();
                configVersion = config.R0();

                // client specific config
                if (client.N() && !client.d()) {
                    ConnectionTelemetryConfiguration clientConfig = getTelemetryConfiguration(info, client, this.clientId);
                    if (clientConfig == null) {
                        return;
                    }
                    // The client configuration overrides both the collecting flag and the batch
                    // size. A null result aborts reporting entirely.
                    collecting = clientConfig.R0() && this.startTime > 0;
                    connectionBatchSize = clientConfig.H();
                }
            }

            int statusCode = 0;
            int connectionResultCode = 0;

            // A successful task keeps both codes at 0. If n() is true, the codes are 100 and -1.
            // An ApiException supplies its Status code and, if present, its ConnectionResult code.
            // Any other exception gives 101 and -1.
            if (!task.p()) {
                if (task.n()) {
                    statusCode = 100;
                    connectionResultCode = -1;
                } else {
                    Exception exception = task.k();
                    if (exception instanceof ApiException) {
                        Status status = ((ApiException) exception).a();
                        statusCode = status.N();
                        ConnectionResult connectionResult = status.H();
                        connectionResultCode = connectionResult == null ? -1 : connectionResult.H();
                    } else {
                        statusCode = 101;
                        connectionResultCode = -1;
                    }
                }
            }

            // Without collection, both times are 0 and the duration is -1. With collection, for
            // example startElapsed 1000 and a current elapsedRealtime of 1350, the duration is
            // 350. The cast to int truncates spans beyond its range.
            int durationElapsed = -1;
            long currentTimeMillis = 0;
            long currentTimeMillis2 = 0;
            if (collecting) {
                currentTimeMillis2 = this.startTime;
                currentTimeMillis = System.currentTimeMillis();
                durationElapsed = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
            }

            MethodInvocation methodInvocation = new MethodInvocation(this.clientId, statusCode, connectionResultCode, currentTimeMillis2, currentTimeMillis, null, null, gmsClientVersion, durationElapsed);
            this.manager.G(methodInvocation, configVersion, deliverMethodInvocationTimeoutMillis, connectionBatchSize);
        }
    }
}
