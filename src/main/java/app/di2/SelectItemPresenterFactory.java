/*
 * Exposes a SelectItemPresenter under the SelectItemMvpPresenter type via
 * ActivityModule.bindSelectItemPresenter. get() obtains a presenter from the provider given at
 * construction and forwards it with the module to the static provideSelectItemPresenter. Nothing
 * is cached, so every call consults the provider again and instance reuse comes from there.
 */
package app.di2;

import co.classplus.app.ui.tutor.createbatch.selectitem.SelectItemPresenter;
import dagger.internal.Preconditions;
import selectitem.SelectItemView;

import javax.inject.Provider;

public final class SelectItemPresenterFactory implements Provider {
    public final ActivityModule module;

    /**
     * Source of the concrete presenter, read lazily inside get().
     */
    public final Provider<SelectItemPresenter<SelectItemView>> provider;

    public SelectItemPresenterFactory(ActivityModule activityModule,
            Provider<SelectItemPresenter<SelectItemView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static SelectItemPresenterFactory create(ActivityModule activityModule,
            Provider<SelectItemPresenter<SelectItemView>> provider) {
        return new SelectItemPresenterFactory(activityModule, provider);
    }

    public static selectitem.SelectItemMvpPresenter<selectitem.SelectItemView> provideSelectItemPresenter(
            ActivityModule activityModule, SelectItemPresenter<SelectItemView> presenter) {
        // A null result from bindSelectItemPresenter raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindSelectItemPresenter(presenter));
    }

    @Override
    public selectitem.SelectItemMvpPresenter<selectitem.SelectItemView> get() {
        return provideSelectItemPresenter(this.module, this.provider.get());
    }
}
