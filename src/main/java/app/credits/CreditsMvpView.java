/*
 * Declares what a credits presenter offers to its CreditHistoryView: loading and empty checks,
 * error and progress display, key translation and a credits-loaded callback.
 */
package app.credits;

import app.mvp.MvpView;

/**
 * Presenter contract for credit management, bound to a view type V.
 */
public interface CreditsMvpView<V extends CreditHistoryView> extends MvpView<V> {


    boolean isLoading();

    boolean isEmpty();

    void showError(int errorId);

    /**
     * Takes the loading flag that drives the refresh state.
     */
    void setRefreshing2(boolean isLoading);

    void hideProgress();

    String translate(String key);

    void onCreditsLoaded();

}
