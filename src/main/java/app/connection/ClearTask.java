/*
 * Runnable that calls i_2.z on the held manager while holding the lock returned by i_2.t; the
 * finally block releases that lock even when z throws.
 */
package app.connection;

import com.google.android.gms.common.api.internal.i_2;

public final class ClearTask implements Runnable {
    public final i_2 manager;

    public ClearTask(i_2 manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        i_2.t(this.manager).lock();
        try {
            i_2.z(this.manager);
        } finally {
            i_2.t(this.manager).unlock();
        }
    }
}
