/*
 * View callbacks for the folder-detail screen: loading, content and error states, and displaying a
 * loaded FolderDetail.
 */
package app.folderdetail;

import co.classplus.app.data.model.freeresources.FolderDetailModel;

import app.mvp.BaseView;

public interface FolderDetailMvpView extends BaseView {
  void hideLoading2();

  void showContent();

  void showError();

  void showFolderDetail(FolderDetailModel.FolderDetail folderDetail);

  void showLoading2();
}
