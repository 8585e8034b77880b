/*
 * Supplies FirebaseMessaging by calling ActivityModule.provideFirebaseMessaging on every get; the
 * module, not this factory, decides whether the same instance comes back.
 */
package app.di2;

import com.google.firebase.messaging.FirebaseMessaging;
import javax.inject.Provider;

public final class FirebaseMessagingFactory implements Provider<FirebaseMessaging> {
    public final ActivityModule component;

    public FirebaseMessagingFactory(ActivityModule component) {
        this.component = component;
    }

    public static FirebaseMessagingFactory create(ActivityModule component) {
        return new FirebaseMessagingFactory(component);
    }

    public static FirebaseMessaging provide(ActivityModule instance) {
        // checkNotNull throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.provideFirebaseMessaging());
    }

    @Override
    public FirebaseMessaging get() {
        return provide(component);
    }
}
