package co.classplus.app.ui.tutor.enquiry.enterdetails;

import android.view.View;
import app.di.createevent.CreateEventBaseView;
import app.di.createevent.CreateEventView;
import app.mvp.PermissionFragment;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class EnquiryDetailsFragment extends PermissionFragment {
    @Inject
    public CreateEventView<CreateEventBaseView> isEditMode;

    @Override
    public void bindViews(View view) {
    }
}
