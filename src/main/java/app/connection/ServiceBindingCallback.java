/*
 * Receives a service-binding result and passes it to the m_2 manager on that manager's handler
 * thread, under the manager's lock. The manager is held weakly, so a result that arrives after the
 * manager has been collected is ignored.
 */
package app.connection;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.j_2;

import java.lang.ref.WeakReference;

public final class ServiceBindingCallback implements c_2.c_3 {
    /**
     * A weak reference, so this callback does not keep the manager alive.
     */
    public final WeakReference<m_2> managerRef;
    public final a_2<?> api;
    public final boolean autoResolve;

    public ServiceBindingCallback(m_2 manager2, a_2<?> api, boolean autoResolve) {
        this.managerRef = new WeakReference<>(manager2);
        this.api = api;
        this.autoResolve = autoResolve;
    }

    @Override
    public final void a(ConnectionResult result) {
        m_2 manager = this.managerRef.get();
        if (manager != null) {
            // Fails unless the current thread's looper is the one returned by l() on the manager's
            // m, which the message names as the handler thread.
            j_2.o(Looper.myLooper() == m_2.u(manager).m.l(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
            m_2.z(manager).lock();
            try {
                // All work on the result is gated by G(manager, 0) and happens while the lock
                // taken above is held.
                if (m_2.G(manager, 0)) {
                    // The result, with api and autoResolve, is passed to D only when R0() on it is
                    // false; H and E are checked and run in either case.
                    if (!result.R0()) {
                        m_2.D(manager, result, this.api, this.autoResolve);
                    }
                    if (m_2.H(manager)) {
                        m_2.E(manager);
                    }
                }
            } finally {
                m_2.z(manager).unlock();
            }
        }
    }

    /**
     * Static accessor for the autoResolve flag of the given callback.
     */
    public static boolean isAutoResolve(ServiceBindingCallback callback) {
        return callback.autoResolve;
    }
}
