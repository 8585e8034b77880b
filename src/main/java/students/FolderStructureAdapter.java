package students;

import app.mvp.BaseView;

/** The view side of the add-students screen's presenter contract (StudentPaymentsView). */
public interface FolderStructureAdapter extends BaseView {
}
