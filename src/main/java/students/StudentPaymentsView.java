package students;

import app.mvp.MvpView;

/** The presenter contract of the add-students screen (AddStudentsInjector sets it on AddStudentsActivity). */
public interface StudentPaymentsView<V extends FolderStructureAdapter> extends MvpView<V> {
}
