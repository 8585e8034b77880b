/*
 * Holds a fetched test link together with its test; either may be null.
 */
package app.batch.tests

import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.student.TestLinkModel

data class TestLinkFetched(
    var testLink: TestLinkModel.TestLink?,
    var test: TestBaseModel?
)
