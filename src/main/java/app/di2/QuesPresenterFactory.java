/*
 * Provides QuesPresenter<Object> for injection. It passes a SingleQuesPresenter<Object> from
 * providerProvider into ActivityModule.bindQuesPresenter and rejects a null result.
 */
package app.di2;

import javax.inject.Provider;
import app.presenter.quiz.QuesPresenter;
import app.presenter.quiz.SingleQuesPresenter;
import dagger.internal.Preconditions;

public final class QuesPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Typed with Object as the view parameter, so nothing narrower flows through this binding.
   */
  public final Provider<SingleQuesPresenter<Object>> providerProvider;

  public QuesPresenterFactory(ActivityModule component,
      Provider<SingleQuesPresenter<Object>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * The raw Provider permits this QuesPresenter<Object> return in place of Object.
   */
  @Override
  public QuesPresenter<Object> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static QuesPresenterFactory create(ActivityModule component,
      Provider<SingleQuesPresenter<Object>> provider) {
    return new QuesPresenterFactory(component, provider);
  }

  /**
   * Static entry point; returns checkNotNullFromProvides applied to the module's binding.
   */
  public static QuesPresenter<Object> provideWrapped(ActivityModule instance,
      SingleQuesPresenter<Object> provider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindQuesPresenter(provider));
  }
}
