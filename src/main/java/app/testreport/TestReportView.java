/*
 * Marker contract for the test-report presenter; it adds nothing to MvpView.
 */
package app.testreport;

import app.mvp.MvpView;

public interface TestReportView<V> extends MvpView<V> {}
