package app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of {@link AppComponent} and {@link ServiceComponent}, the graphs built for one activity,
 * fragment or service. It differs from the app-level {@code @Singleton} of
 * {@link ApplicationComponent}, which Dagger requires of a component that depends on a scoped one.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
