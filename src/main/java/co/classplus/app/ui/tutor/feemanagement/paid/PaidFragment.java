/*
 * A PermissionFragment for paid fees that gets its PaidPresenter, typed to PaidView, from the DI
 * graph through the public injected presenter field.
 */
package co.classplus.app.ui.tutor.feemanagement.paid;

import android.view.View;
import app.mvp.PermissionFragment;
import javax.inject.Inject;
import paidfees.PaidPresenter;
import paidfees.PaidView;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class PaidFragment extends PermissionFragment {
    @Inject
    public PaidPresenter<PaidView> presenter;

    @Override
    public void bindViews(View view) {
    }
}
