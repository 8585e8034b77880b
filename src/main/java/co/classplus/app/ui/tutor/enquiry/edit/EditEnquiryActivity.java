/*
 * An activity whose only member is the enquiry-editing presenter, typed by its interface so that
 * the injection graph chooses which implementation it receives.
 */
package co.classplus.app.ui.tutor.enquiry.edit;

import app.editenquiry.EditEnquiryMvpView;
import app.editenquiry.EditEnquiryView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EditEnquiryActivity extends BaseActivity {
    @Inject
    public EditEnquiryMvpView<EditEnquiryView> presenter;
}
