/*
 * Task that, when notifyCallbacks runs, first stores m_2.y(manager) into the p field reached
 * through m_2.u(manager).m. It then calls l on every client in the given list, passing
 * m_2.w(manager) and that stored value.
 */
package app.connection;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.m_2;

import java.util.ArrayList;
import java.util.List;

public final class NotifyCallbacksTask extends BaseTask {
    public final m_2 manager;
    public final ArrayList<a_2.f_2> callbacks;

    public NotifyCallbacksTask(m_2 manager, ArrayList callbacks) {
        super(manager, null);
        this.manager = manager;
        this.callbacks = callbacks;
    }

    @Override
    public final void notifyCallbacks() {
        m_2 manager = this.manager;
        // The value is stored before the loop, so every client in this run receives the same value
        // read once here.
        m_2.u(manager).m.p = m_2.y(manager);
        List<a_2.f_2> clients = this.callbacks;
        // The size is read once, so the list must not change size while the loop runs.
        int N = clients.size();
        for (int i = 0; i < N; i++) {
            a_2.f_2 client = clients.get(i);
            client.l(m_2.w(this.manager), m_2.u(this.manager).m.p);
        }
    }
}
