/*
 * View contract for profile editing: it exposes the hosting BaseActivity, shows tutor bank details
 * and dismisses a dialog.
 */
package editprofile;

import co.classplus.app.data.model.payments.TutorBankDetailsModel;
import co.classplus.app.ui.base.BaseActivity;

import app.mvp.BaseView;

public interface EditProfileView extends BaseView {

    BaseActivity getBaseActivity();

    void showBankDetails(TutorBankDetailsModel.TutorBankDetails models);

    void dismissDialog();
}
