/*
 * Fee payment presenter whose only state is the amount the view sets and reads back. The title,
 * subtitle and student id getters all return null, and submitSchedule does nothing with its
 * arguments.
 */
package co.classplus.app.ui.student.payfee;

import app.data.DelegatingApiService;
import app.di.payfee.PayFeeActionView;
import app.di.payfee.PayFeeView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link PayFeeView}. */
public class PayFeePresenter<V extends PayFeeActionView> extends BasePresenter<V> implements PayFeeView<V> {
    /**
     * Holds 0f until setAmount is called; the value is stored as given, with no range check.
     */
    private float amount;

    @Inject
    public PayFeePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public float getAmount() {
        return amount;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setAmount(float amt) {
        // Any float is accepted, including negatives.
        this.amount = amt;
    }

    @Override
    public void submitSchedule(long startTime, long endTime, Integer recurringEnrollmentSupId, String selectedPlanId, ArrayList<Integer> batchIds) {}

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public Integer getStudentId() {
        return null;
    }
}
