/*
 * Contract between the fee record screen and its presenter. It holds the screen state as getter
 * and setter pairs: the selected month, the selected and full student lists, the filter text, the
 * chosen fee structure, the list of fee structures and a calendar.
 */
package app.inject.feerecord;

import app.mvp.MvpView;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.structure.FeeStructure;

import java.util.ArrayList;
import java.util.Calendar;

public interface FeeRecordView<V extends FeeRecordBaseView> extends MvpView<V> {

    void setDate(int year, int month, int day);

    void setSelectedMonth(int month);

    int getSelectedMonth();

    void setSelectedStudents(ArrayList<StudentBaseModel> selectedStudents);

    ArrayList<StudentBaseModel> getSelectedStudents();

    void setFilterText(String filterText);

    String getFilterText();

    void setStudents(ArrayList<StudentBaseModel> selectedStudents);

    ArrayList<StudentBaseModel> getStudents();

    FeeStructure getFeeStructure();

    void setFeeStructure(FeeStructure feeStructure);

    void setFeeStructures(ArrayList<FeeStructure> arrayList);

    void setCalendar(Calendar calendar);

    Calendar getCalendar();
}
