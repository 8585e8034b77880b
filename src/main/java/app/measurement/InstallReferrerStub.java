/*
 * Returns a local h_2 implementation when the binder has one registered under the
 * IGetInstallReferrerService descriptor; otherwise it wraps the binder in a new g_2. The
 * constructor passes null to f_2.
 */
package app.measurement;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h_2;

public abstract class InstallReferrerStub extends f_2 implements h_2 {

    public static h_2 asInterface(
        IBinder obj) {
        // Calling a method on a null binder throws NullPointerException here.
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        if (queryLocalInterface instanceof h_2) {
            return (h_2) queryLocalInterface;
        }
        return new g_2(obj);
    }

    protected InstallReferrerStub() {
        super(null);
    }
}
