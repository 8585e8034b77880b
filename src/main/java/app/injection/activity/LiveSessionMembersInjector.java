/*
 * Static helpers that write the CompositeDisposable, DelegatingApiService and SchedulerProvider
 * fields of LiveSessionActivity. injectMembers leaves the activity unchanged, so each field keeps
 * its prior value until its matching inject method is called. The three methods are independent
 * and may be called in any order.
 */
package app.injection.activity;

import co.classplus.app.ui.livesession.ui.session.activities.LiveSessionActivity;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

public final class LiveSessionMembersInjector implements MembersInjector<LiveSessionActivity> {
  @Override
  public void injectMembers(LiveSessionActivity instance) {
    // Members are set through the static inject methods.
  }

    /**
     * CompositeDisposable is passed through as received.
     */
    public static void injectEventBus(LiveSessionActivity liveSessionActivity, CompositeDisposable eventBus) {
        liveSessionActivity.eventBus = eventBus;
    }

    public static void injectDataManager(LiveSessionActivity liveSessionActivity, DelegatingApiService dataManager) {
        liveSessionActivity.dataManager = dataManager;
    }

    public static void injectSchedulerProvider(LiveSessionActivity liveSessionActivity, SchedulerProvider schedulerProvider) {
        liveSessionActivity.schedulerProvider = schedulerProvider;
    }
}
