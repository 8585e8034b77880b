/*
 * Forwards each activity lifecycle callback to an EventDispatcher by wrapping this forwarder and
 * the callback's arguments in a task object and passing it to EventDispatcher.enqueue. Most
 * callbacks return right after enqueueing. The save-state callback instead blocks on a
 * BundleResultReceiver so it can copy a bundle produced by the queued task into the activity's
 * outgoing state.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final EventDispatcher owner;

    public LifecycleForwarder(EventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        EventDispatcher.enqueue(this.owner, new com.google.android.gms.internal.measurement.m0_2(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        EventDispatcher.enqueue(this.owner, new com.google.android.gms.internal.measurement.s0_2(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        EventDispatcher.enqueue(this.owner, new com.google.android.gms.internal.measurement.p0(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        EventDispatcher.enqueue(this.owner, new com.google.android.gms.internal.measurement.o0_2(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The receiver is handed to the queued task, which is expected to supply the bundle that
        // awaitBundle waits for.
        BundleResultReceiver receiver = new BundleResultReceiver();
        EventDispatcher.enqueue(this.owner, new com.google.android.gms.internal.measurement.r0_2(this, activity, receiver));
        // Waits up to 50 ms for the state to save.
        Bundle saved = receiver.awaitBundle(50L);
        // If awaitBundle returns null, for example when nothing arrived within the wait, the
        // activity's bundle is left as it was.
        if (saved != null) {
            bundle.putAll(saved);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        EventDispatcher.enqueue(this.owner, new com.google.android.gms.internal.measurement.n0_2(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        EventDispatcher.enqueue(this.owner, new com.google.android.gms.internal.measurement.q0_2(this, activity));
    }
}
