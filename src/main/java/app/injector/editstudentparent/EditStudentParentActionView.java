/*
 * BaseView callbacks that receive a first and last name, and report a finished save.
 */
package app.injector.editstudentparent;

import app.mvp.BaseView;

public interface EditStudentParentActionView extends BaseView {

    void showNames(String firstname, String lastName);

    void onSaveDone();
}
