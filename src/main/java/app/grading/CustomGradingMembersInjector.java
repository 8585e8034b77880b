/*
 * Dagger members injector for CustomGradingActivity: each injectMembers call fetches one
 * GradingPresenterContract<GradingView> from the provider and hands it to the static
 * injectPresenter, which assigns the activity's presenter field; injectPresenter can also be used
 * directly with an existing presenter.
 */
package app.grading;

import co.classplus.app.ui.common.customgrading.CustomGradingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomGradingMembersInjector implements MembersInjector<CustomGradingActivity> {
  private final Provider<GradingPresenterContract<GradingView>> presenterProvider;

  public CustomGradingMembersInjector(Provider<GradingPresenterContract<GradingView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CustomGradingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CustomGradingActivity instance,
      GradingPresenterContract<GradingView> presenter) {
    instance.presenter = presenter;
  }
}
