package app.batch.tests

import co.classplus.app.data.model.base.TestBaseModel

/** What the test rows ask of the screen that lists them (the batch's tests tab). */
interface TestsView {
    /**
     * Rows offer the attempt action only when this is true.
     */
    fun isAttemptEnabled(): Boolean
    fun onAttemptTest(test: TestBaseModel)
    fun onTestItemClicked(test: TestBaseModel)
}
