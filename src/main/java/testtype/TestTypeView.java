/*
 * View contract that receives a list of BatchBaseModel batches to display.
 */
package testtype;

import co.classplus.app.data.model.base.BatchBaseModel;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface TestTypeView extends BaseView {

    void showBatches(ArrayList<BatchBaseModel> batches);
}
