/*
 * View callback that receives the loaded test stats for display.
 */
package app.injection.store

import co.classplus.app.data.model.tests.student.StudentTestStatsv2
import app.mvp.BaseView

interface TestStatsView : BaseView {
    fun showTestStats(studentTestStats : StudentTestStatsv2)
}
