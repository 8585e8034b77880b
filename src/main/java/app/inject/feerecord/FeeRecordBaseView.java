/*
 * View type for fee record screens that adds nothing beyond BaseView.
 */
package app.inject.feerecord;

import app.mvp.BaseView;

public interface FeeRecordBaseView extends BaseView {
}
