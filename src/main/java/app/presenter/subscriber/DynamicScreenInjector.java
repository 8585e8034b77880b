package app.presenter.subscriber;

import co.classplus.app.ui.common.dynamicscreen.DynamicScreenActivity;

import dagger.MembersInjector;

public final class DynamicScreenInjector implements MembersInjector<DynamicScreenActivity> {

    public static void injectPresenter(DynamicScreenActivity instance,
            SubscriberMvpView<Object> presenter) {
        instance.presenter = presenter;
    }
}
