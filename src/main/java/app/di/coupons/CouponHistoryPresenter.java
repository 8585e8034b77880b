package app.di.coupons;

import app.mvp.MvpView;

/** Presenter contract of the screen, as the DI graph binds it (app.di2.ActivityModule). */
public interface CouponHistoryPresenter<V extends CouponHistoryView> extends MvpView<V> {
}
