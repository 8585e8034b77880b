/*
 * BaseView callbacks for test statistics: student stats, a test link with its test, batch stats
 * with a review flag, showing or hiding an empty state, and a loading flag.
 */
package app.injector.edittestmarks;

import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.student.TestLinkModel;
import co.classplus.app.data.model.tests.stats.BatchStats;
import co.classplus.app.data.model.tests.student.StudentTestStatsv2;

import app.mvp.BaseView;

public interface TestStatsView extends BaseView {

    void showStats(StudentTestStatsv2 studentTestStats);

    void showLink(TestLinkModel.TestLink testLink, TestBaseModel testBaseModel);

    void showBatchStats(BatchStats batchStats, boolean isReview);

    void showEmpty();

    void hideEmpty();

    void setLoading(boolean isLoading);
}
