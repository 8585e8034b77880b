/*
 * Declares amount, title, subtitle and student id accessors for fee payment, plus a call that
 * submits a schedule with its time range, plan and batch ids.
 */
package app.di.payfee;

import app.mvp.MvpView;

import java.util.ArrayList;

public interface PayFeeView<V extends PayFeeActionView> extends MvpView<V> {
    float getAmount();

    String getTitle();

    void setAmount(float amt);

    void submitSchedule(long startTime, long endTime, Integer recurringEnrollmentSupId, String selectedPlanId, ArrayList<Integer> batchIds);

    String getSubtitle();

    Integer getStudentId();
}
