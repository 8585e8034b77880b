package co.classplus.app.ui.tutor.feemanagement.feerecord;

import app.data.DelegatingApiService;
import app.inject.feerecord.FeeRecordBaseView;
import app.inject.feerecord.FeeRecordView;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.structure.FeeStructure;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Calendar;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link FeeRecordView}. */
public class FeeRecordPresenter<V extends FeeRecordBaseView> extends BasePresenter<V> implements FeeRecordView<V> {
    private int selectedMonth;
    private ArrayList<StudentBaseModel> selectedStudents;
    private String filterText;
    private ArrayList<StudentBaseModel> students;
    private FeeStructure feeStructure;
    private Calendar calendar;

    @Inject
    public FeeRecordPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setDate(int year, int month, int day) {}

    @Override
    public void setSelectedMonth(int month) {
        this.selectedMonth = month;
    }

    @Override
    public int getSelectedMonth() {
        return selectedMonth;
    }

    @Override
    public void setSelectedStudents(ArrayList<StudentBaseModel> selectedStudents) {
        this.selectedStudents = selectedStudents;
    }

    @Override
    public ArrayList<StudentBaseModel> getSelectedStudents() {
        return selectedStudents;
    }

    @Override
    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public String getFilterText() {
        return filterText;
    }

    @Override
    public void setStudents(ArrayList<StudentBaseModel> selectedStudents) {
        this.students = selectedStudents;
    }

    @Override
    public ArrayList<StudentBaseModel> getStudents() {
        return students;
    }

    @Override
    public FeeStructure getFeeStructure() {
        return feeStructure;
    }

    @Override
    public void setFeeStructure(FeeStructure feeStructure) {
        this.feeStructure = feeStructure;
    }

    @Override
    public void setFeeStructures(ArrayList<FeeStructure> arrayList) {}

    @Override
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public Calendar getCalendar() {
        return calendar;
    }
}
