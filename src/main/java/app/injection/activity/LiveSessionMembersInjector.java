package app.injection.activity;

import co.classplus.app.ui.meltedor.ui.session.activities.LiveSessionActivity;

import dagger.MembersInjector;

import ns.a_2;

import app.data.DelegatingApiService;

import app.rx.SchedulerProvider;

/**
 * Each method assigns one field on the activity; the field names and types must keep matching
 * these parameters or the injector fails to compile.
 */
public final class LiveSessionMembersInjector implements MembersInjector<LiveSessionActivity> {
    /**
     * a_2 is passed through as received.
     */
    public static void injectEventBus(LiveSessionActivity liveSessionActivity, a_2 eventBus) {
        liveSessionActivity.eventBus = eventBus;
    }

    public static void injectDataManager(LiveSessionActivity liveSessionActivity, DelegatingApiService dataManager) {
        liveSessionActivity.dataManager = dataManager;
    }

    public static void injectSchedulerProvider(LiveSessionActivity liveSessionActivity, SchedulerProvider schedulerProvider) {
        liveSessionActivity.schedulerProvider = schedulerProvider;
    }
}
