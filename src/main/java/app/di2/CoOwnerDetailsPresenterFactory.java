/*
 * Turns a CoOwnerDetailsPresenter into the CoOwnerDetailsMvpPresenter type by handing it to
 * ActivityModule.bindBatchCoOwnerPresenter. The static create and provideCoOwnerDetailsPresenter
 * let callers build the factory or obtain the value without an instance. get() chains the two
 * steps and asks the provider afresh on every call, so whether the same presenter comes back
 * depends on that provider's scope.
 */
package app.di2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoOwnerDetailsPresenterFactory implements Provider {
    public final ActivityModule module;

    /**
     * Source of the concrete presenter; it is read only inside get(), never at construction.
     */
    public final Provider<co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView>> provider;

    public CoOwnerDetailsPresenterFactory(ActivityModule activityModule,
            Provider<co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static CoOwnerDetailsPresenterFactory create(ActivityModule activityModule,
            Provider<co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView>> provider) {
        return new CoOwnerDetailsPresenterFactory(activityModule, provider);
    }

    public static coownerdetails.CoOwnerDetailsMvpPresenter<coownerdetails.CoOwnerDetailsView> provideCoOwnerDetailsPresenter(
            ActivityModule activityModule,
            co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView> presenter) {
        // checkNotNullFromProvides turns a null from the binding into a NullPointerException at
        // the point of injection.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindBatchCoOwnerPresenter(presenter));
    }

    @Override
    public coownerdetails.CoOwnerDetailsMvpPresenter<coownerdetails.CoOwnerDetailsView> get() {
        return provideCoOwnerDetailsPresenter(this.module, this.provider.get());
    }
}
