/*
 * Runnable that, when run, passes the value from m_2.s(manager) to a() on the object from
 * m_2.t(manager), without taking any lock.
 */
package app.connection;

import com.google.android.gms.common.api.internal.m_2;

public final class ConnectTask implements Runnable {
    public final m_2 manager;

    public ConnectTask(m_2 manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        m_2 manager = this.manager;
        m_2.t(manager).a(m_2.s(manager));
    }
}
