/*
 * Presenter contract over an EnquiryHistoryMvpView that adds a loading flag, page position
 * queries, loadPage and text formatting.
 */
package app.presenter.enquiry;

import app.mvp.MvpView;

public interface EnquiryHistoryView<V extends EnquiryHistoryMvpView> extends MvpView<V> {

    boolean isLoading();

    int getCurrentPage();

    String formatText(String str);

    void setLoading(boolean loading);

    boolean isLastPage();

    void loadPage(int currentPage, int totalPages);

}
