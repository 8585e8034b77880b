/*
 * A PermissionFragment for upcoming fees. It holds an UpcomingPresenter over UpcomingView, which
 * the DI graph sets through the public injected presenter field.
 */
package co.classplus.app.ui.tutor.feemanagement.upcoming;

import android.view.View;
import app.mvp.PermissionFragment;
import app.presenter.fee.UpcomingPresenter;
import app.presenter.fee.UpcomingView;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class UpcomingFragment extends PermissionFragment {
    @Inject
    public UpcomingPresenter<UpcomingView> presenter;

    @Override
    public void bindViews(View view) {
    }
}
