/*
 * Static setters that place a DelegatingApiService, a SchedulerProvider and a ViewModelFactory
 * into a BaseActivity's dataManager, schedulerProvider and presenterProvider fields, one field per
 * call.
 */
package app.mvp;

import co.classplus.app.ui.base.BaseActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    @Override
    public void injectMembers(BaseActivity instance) {
        // Members are set through the static inject methods.
    }

    public static void injectDataManager(BaseActivity instance, DelegatingApiService dataManager) {
        instance.dataManager = dataManager;
    }

    /**
     * The SchedulerProvider arrives in the parameter named presenter and is stored in
     * schedulerProvider.
     */
    public static void injectPreferences(BaseActivity instance, SchedulerProvider presenter) {
        instance.schedulerProvider = presenter;
    }

    public static void injectPresenterProvider(BaseActivity instance, ViewModelFactory presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
