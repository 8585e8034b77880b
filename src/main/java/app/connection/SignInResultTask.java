/*
 * Task built from a manager and a zak response. When handleSignInResult runs, it hands both to
 * m_2.B. The binding goes to the DateFormatter constructor.
 */
package app.connection;

import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultTask extends DateFormatter {
    public final m_2 manager;

    public final zak result;

    public SignInResultTask(SignInResultCallback callback, FormDataBinding binding, m_2 manager, zak result) {
        super(binding);
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void handleSignInResult() {
        m_2.B(this.manager, this.result);
    }
}
