/*
 * Receives a zak sign-in response and posts a SignInResultTask for it through p() on the object
 * from m_2.u(manager). The manager is held weakly, so a response that arrives after it is gone is
 * dropped.
 */
package app.connection;

import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.signin.internal.a_2;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class SignInResultCallback extends a_2 {
    public final WeakReference<m_2> manager;

    public SignInResultCallback(m_2 baseMachine) {
        this.manager = new WeakReference<>(baseMachine);
    }

    @Override
    public final void z(zak response) {
        m_2 apiManager = this.manager.get();
        if (apiManager != null) {
            // apiManager is passed as both the binding and the manager argument of the task.
            m_2.u(apiManager).p(new SignInResultTask(this, apiManager, apiManager, response));
        }
    }
}
