/*
 * View callback that receives one StudentListModel.StudentList to display.
 */
package selectstudents;

import co.classplus.app.data.model.studentlist.StudentListModel;

import app.mvp.BaseView;

public interface StudentListView extends BaseView {

    void showStudentList(StudentListModel.StudentList student);

}
