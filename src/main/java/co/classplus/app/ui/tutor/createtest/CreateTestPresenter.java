package co.classplus.app.ui.tutor.createtest;

import app.data.DelegatingApiService;
import app.di.createtest.CreateTestBaseView;
import app.di.createtest.CreateTestView;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Presenter of the create-test screen, which the DI graph builds for {@link CreateTestView}: it
 * keeps the test being created and the counts of tests the screen shows.
 */
public class CreateTestPresenter<V extends CreateTestBaseView> extends BasePresenter<V> implements CreateTestView<V> {
    private TestBaseModel test;
    private int testCount;

    @Inject
    public CreateTestPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getTitle() {
        // Null until showTestDetails supplies a test, and null again once that test is deleted.
        return test == null ? null : test.getTestName();
    }

    @Override
    public int getTestCount() {
        return testCount;
    }

    @Override
    public void showTestDetails(ArrayList<Attachment> attachments, TestBaseModel testModel, Double positiveMarks,
            Double negativeMarks, Double totalMarks, int totalCreated) {
        this.test = testModel;
        this.testCount = totalCreated;
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached()) {
            getMvpView().showMessage(msg);
        }
    }

    @Override
    public void updateCounts(int activeCount, int inactiveCount) {
        // The count is the sum of both, so 3 active and 2 inactive give 5.
        this.testCount = activeCount + inactiveCount;
    }

    @Override
    public void showTestDeleted(TestBaseModel testBaseModel) {
        // Kept at zero or above, so a delete after a zero count does not go negative.
        if (testCount > 0) {
            testCount--;
        }
        // The test is compared by reference, so only the object held here is cleared, not an equal
        // copy.
        if (test == testBaseModel) {
            test = null;
        }
    }
}
