/*
 * Builds a T from the application context and declares prerequisite module classes.
 */
package app.init;

import android.content.Context;

import java.util.List;

public interface StartupModule<T> {
    T create(Context appContext);
    List<Class<? extends StartupModule<?>>> dependencies();
}
