/*
 * Presenter contract that adds no operations beyond MvpView, typed to TestTypeView.
 */
package testtype;

import app.mvp.MvpView;

public interface TestTypeMvpPresenter<V extends TestTypeView> extends MvpView<V> {

}
