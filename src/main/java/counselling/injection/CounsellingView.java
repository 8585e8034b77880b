/*
 * Declares the counselling view contract: a BaseView that can display one CounsellingModel.
 */
package counselling.injection;

import app.mvp.BaseView;

import co.classplus.app.data.model.counselling.CounsellingModel;

public interface CounsellingView extends BaseView {

    void showCounsellingModel(CounsellingModel counsellingModel);

}
