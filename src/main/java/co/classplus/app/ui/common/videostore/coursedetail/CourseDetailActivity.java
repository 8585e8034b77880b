/*
 * Loads one course through the injected presenter, using the id from the intent, and renders what
 * the presenter pushes back to showCourseDetail: the name, the price formatted by PriceFormatter,
 * and the batch list. Errors and a completed purchase reported by the presenter are shown through
 * the base activity's showError and showSuccess.
 */
package co.classplus.app.ui.common.videostore.coursedetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.course.overview2.CourseBatchAdapter;
import app.course.overview2.CourseOverviewMvpPresenter;
import app.course.overview2.CourseOverviewMvpView;
import co.classplus.app.data.model.videostore.course.CourseDetailModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.utils.PriceFormatter;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * One course's detail: its name, price and batches, each with the counts of its videos, files and
 * tests. The course id comes in the intent under {@link #PARAM_COURSE_ID}.
 */
public class CourseDetailActivity extends BaseActivity
        implements CourseOverviewMvpView, CourseBatchAdapter.CourseBatchListener {

    public static final String PARAM_COURSE_ID = "PARAM_COURSE_ID";

    @Inject
    public CourseOverviewMvpPresenter<CourseOverviewMvpView> presenter;

    private CourseBatchAdapter batchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        mActivityComponent.inject(this);
        presenter.attachView(this);
        batchAdapter = new CourseBatchAdapter(this, new ArrayList<>(), getLayoutInflater(), this);
        RecyclerView batches = findViewById(R.id.rv_batches);
        batches.setLayoutManager(new LinearLayoutManager(this));
        batches.setAdapter(batchAdapter);
        // A missing id sends -1 to the presenter.
        presenter.getCourseDetail(getIntent().getIntExtra(PARAM_COURSE_ID, -1));
    }

    @Override
    public void showCourseDetail(CourseDetailModel courseDetail) {
        // A null detail leaves the screen as it was.
        if (courseDetail == null) return;
        ((TextView) findViewById(R.id.tv_course_name)).setText(courseDetail.getName());
        ((TextView) findViewById(R.id.tv_course_price))
                .setText(PriceFormatter.getInstance().formatPrice(courseDetail.getPrice()));
        // Cleared first so a repeated load replaces the batches instead of adding to them.
        batchAdapter.clearBatches();
        // A course without batches leaves the list empty.
        if (courseDetail.getBatches() != null) batchAdapter.addBatches(courseDetail.getBatches());
    }

    @Override
    public void showError5(String errorMessage) {
        // showError5 only forwards the presenter's message to the base activity's showError.
        showError(errorMessage);
    }

    @Override
    public void showPurchaseSuccess() {
        showSuccess(getString(R.string.course_purchased));
    }

    @Override
    public void onBatchSelected(CourseDetailModel.CourseDetailBatchModel batch) {
        // The rows only show the batches; no screen in the tree opens one batch of a store course.
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        // Detaching pairs with attachView in onCreate.
        super.onDestroy();
    }
}
